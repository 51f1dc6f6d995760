// Stand-in for the host portal: the extensions found in the context.
package com.kportal.extension;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.univ.objetspartages.om.AbstractFicheRestriction;

import java.util.Collection;

import org.springframework.core.GenericTypeResolver;

public class ExtensionManager {

    private Collection<IExtension> getExtensions() {
        return ApplicationContextManager.getContexte().getBeansOfType(IExtension.class).values();
    }

    public IExtension getExtension(String id) {
        return getExtensions().stream().filter(extension -> extension.getId().equals(id)).findFirst().orElse(null);
    }

    /** L'objet d'une classe de fiche ou de son bean. */
    public ObjetExtension getObjet(Class<?> classe) {
        return getExtensions().stream().flatMap(extension -> extension.getObjets().stream())
                .filter(objet -> objet.classe == classe || GenericTypeResolver.resolveTypeArgument(objet.classe, AbstractFicheRestriction.class) == classe)
                .findFirst().orElse(null);
    }
}
