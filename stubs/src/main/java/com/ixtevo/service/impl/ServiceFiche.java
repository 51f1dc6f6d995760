// Stand-in for the host portal: the service of a content type.
package com.ixtevo.service.impl;

import com.univ.objetspartages.bean.AbstractFicheBean;
import com.univ.objetspartages.dao.AbstractFicheDAO;

public class ServiceFiche<B extends AbstractFicheBean, D extends AbstractFicheDAO<B>, V> extends AbstractServiceBean<B, D> {

    public String getLibelleAffichable(B fiche) {
        return fiche.getTitre();
    }

    public String getReferences(B fiche) {
        return "";
    }

    public D getDao() {
        return dao;
    }
}
