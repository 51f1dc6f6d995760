// Stand-in for the host portal: the front URL of a content.
package com.univ.url.service;

import com.kportal.extension.ExtensionHelper;
import com.univ.objetspartages.bean.AbstractFicheBean;

public class UrlProvider {

    public String provideUrl(AbstractFicheBean fiche) {
        return "/servlet/fiche?OBJET=" + ExtensionHelper.getExtensionManager().getObjet(fiche.getClass()).nom + "&CODE=" + fiche.getCode() + "&LANGUE=" + fiche.getLangue();
    }
}
