// Stand-in for the host portal: search criteria read from the request.
package com.univ.objetspartages.util;

import com.jsbsoft.jtf.core.Formateur;
import com.jsbsoft.jtf.core.InfoBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class CritereRechercheUtil {

    public static CritereRecherche getCritereTexteNonVideFormater(InfoBean infoBean, String nom) {
        String valeur = StringUtils.trimToNull(infoBean.getString(nom));
        return valeur == null ? null : new CritereRecherche(nom, valeur, valeur);
    }

    public static CritereRecherche getCritereDate(InfoBean infoBean, String nom) {
        Object valeur = infoBean.get(nom);
        Date date = valeur instanceof Date ? (Date) valeur : Formateur.parserDate((String) valeur);
        if (date == null) {
            return null;
        }
        String texte = new SimpleDateFormat("dd/MM/yyyy").format(date);
        return new CritereRecherche(nom, texte, texte);
    }

    public static CritereRecherche getCritereThematique(InfoBean infoBean) {
        CritereRecherche critere = getCritereTexteNonVideFormater(infoBean, "THEMATIQUE");
        return critere == null || "0000".equals(critere.getValeur()) ? null : critere;
    }
}
