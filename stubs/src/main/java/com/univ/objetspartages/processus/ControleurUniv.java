// Stand-in for the host portal: prepares and saves the main screen of a fiche.
package com.univ.objetspartages.processus;

import com.jsbsoft.jtf.core.Formateur;
import com.jsbsoft.jtf.core.InfoBean;
import com.univ.objetspartages.bean.MetatagBean;
import com.univ.objetspartages.om.AbstractFicheRestriction;
import com.univ.objetspartages.om.EtatFiche;
import com.univ.objetspartages.util.MetatagUtils;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ControleurUniv {

    public static void preparerPRINCIPAL(InfoBean infoBean, AbstractFicheRestriction<?> fiche, SaisieFiche processus) {
        infoBean.set("CODE", fiche.getCode());
        infoBean.set("LANGUE", fiche.getLangue());
    }

    public static String traiterPRINCIPAL(InfoBean infoBean, AbstractFicheRestriction<?> fiche, SaisieFiche processus) throws Exception {
        if (!"ENREGISTRER".equals(infoBean.getString("ACTION")) || "1".equals(infoBean.getString("APERCU"))) {
            return "PRINCIPAL";
        }
        fiche.setEtatObjet(EtatFiche.EN_LIGNE.getEtat());
        fiche.save();
        if (StringUtils.isEmpty(fiche.getCode())) {
            fiche.setCode(fiche.getId().toString());
            fiche.save();
        }
        MetatagBean meta = Objects.requireNonNullElseGet(MetatagUtils.lireMeta(fiche), MetatagBean::new);
        meta.setMetaCodeObjet(infoBean.getString("CODE_OBJET"));
        meta.setMetaIdFiche(fiche.getId());
        meta.setMetaLibelleFiche(fiche.getLibelleAffichable());
        Date date = Formateur.parserDate(infoBean.getString("DATE_MISE_EN_LIGNE"));
        meta.setMetaDateMiseEnLigne(Objects.requireNonNullElse(date, Objects.requireNonNullElseGet(meta.getMetaDateMiseEnLigne(), Date::new)));
        if (StringUtils.isNotEmpty(infoBean.getString("SLUG"))) {
            meta.setMetaSlug(infoBean.getString("SLUG"));
        }
        MetatagUtils.enregistrer(meta);
        return "";
    }
}
