// Stand-in for the host portal: SQL builder, joins.
package com.univ.utils.sql.criterespecifique;

import com.kportal.extension.ExtensionHelper;
import com.univ.objetspartages.om.AbstractFicheRestriction;
import com.univ.utils.sql.operande.TypeOperande;

public class ClauseJoinHelper {

    public static String creerJointureMetaTag(AbstractFicheRestriction<?> fiche) {
        return " JOIN META ON META.META_ID_FICHE = T1.ID_" + fiche.getClass().getSimpleName().toUpperCase()
                + " AND META.META_CODE_OBJET = " + TypeOperande.VARCHAR.formater(ExtensionHelper.getExtensionManager().getObjet(fiche.getClass()).code);
    }
}
