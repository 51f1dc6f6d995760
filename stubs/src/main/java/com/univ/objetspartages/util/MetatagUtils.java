// Stand-in for the host portal: the META rows, table META.
package com.univ.objetspartages.util;

import com.kportal.extension.ExtensionHelper;
import com.univ.objetspartages.bean.MetatagBean;
import com.univ.objetspartages.dao.AbstractFicheDAO;
import com.univ.objetspartages.om.AbstractFicheRestriction;

public class MetatagUtils {

    private static final AbstractFicheDAO<MetatagBean> DAO = new AbstractFicheDAO<MetatagBean>() {
        {
            tableName = "META";
        }
    };

    public static MetatagBean lireMeta(AbstractFicheRestriction<?> fiche) {
        return DAO.selectPremier("META_CODE_OBJET", ExtensionHelper.getExtensionManager().getObjet(fiche.getClass()).code, "META_ID_FICHE", fiche.getId());
    }

    public static void enregistrer(MetatagBean meta) {
        DAO.save(meta);
    }
}
