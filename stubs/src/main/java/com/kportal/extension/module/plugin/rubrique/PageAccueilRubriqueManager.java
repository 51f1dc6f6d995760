// Stand-in for the host portal: the kinds of section home page.
package com.kportal.extension.module.plugin.rubrique;

import com.kportal.extension.module.plugin.rubrique.impl.BeanFichePageAccueil;

public class PageAccueilRubriqueManager {

    private static final PageAccueilRubriqueManager INSTANCE = new PageAccueilRubriqueManager();

    public static PageAccueilRubriqueManager getInstance() {
        return INSTANCE;
    }

    public String getTypePageAcceuilParBeanPageAccueil(Object bean) {
        return bean instanceof BeanFichePageAccueil ? "fiche" : "";
    }
}
