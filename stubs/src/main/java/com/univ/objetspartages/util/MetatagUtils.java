// Stand-in for the host portal: the META rows, table META.
package com.univ.objetspartages.util;

import com.kportal.extension.ExtensionHelper;
import com.univ.objetspartages.bean.MetatagBean;
import com.univ.objetspartages.dao.AbstractFicheDAO;
import com.univ.objetspartages.om.AbstractFicheRestriction;

import java.util.List;

public class MetatagUtils {

    private static final AbstractFicheDAO<MetatagBean> DAO = new AbstractFicheDAO<MetatagBean>() {
        {
            tableName = "META";
        }
    };

    public static MetatagBean lireMeta(AbstractFicheRestriction<?> fiche) {
        List<MetatagBean> metas = DAO.selectPar("META_CODE_OBJET", ExtensionHelper.getExtensionManager().getObjet(fiche.getClass()).code, "META_ID_FICHE", fiche.getId());
        return metas.isEmpty() ? null : metas.get(0);
    }

    public static void enregistrer(MetatagBean meta) {
        DAO.save(meta);
    }
}
