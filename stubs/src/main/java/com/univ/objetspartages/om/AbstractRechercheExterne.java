// Stand-in for the host portal: the search hooks of a content type.
package com.univ.objetspartages.om;

import com.jsbsoft.jtf.core.InfoBean;
import com.jsbsoft.jtf.database.OMContext;
import com.univ.objetspartages.util.CritereRecherche;
import com.univ.objetspartages.util.CritereRechercheUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;

public abstract class AbstractRechercheExterne {

    public abstract boolean preparerRECHERCHE(InfoBean infoBean, OMContext ctx) throws Exception;

    public abstract boolean traiterRECHERCHE(InfoBean infoBean, OMContext ctx) throws Exception;

    public abstract List<String> getCriteresRequete(String objet, boolean listeIncluse);

    protected List<CritereRecherche> getCritereDefaut(InfoBean infoBean) {
        List<CritereRecherche> criteres = new ArrayList<>();
        for (String nom : new String[] {"LANGUE", "CODE_RUBRIQUE", "CODE_RATTACHEMENT"}) {
            criteres.add(CritereRechercheUtil.getCritereTexteNonVideFormater(infoBean, nom));
        }
        criteres.removeIf(Objects::isNull);
        return criteres;
    }

    protected void gestionAncienFront(InfoBean infoBean, List<CritereRecherche> criteres) {
        StringJoiner requete = new StringJoiner("&");
        for (CritereRecherche critere : criteres) {
            requete.add(critere.getNom() + "=" + URLEncoder.encode(critere.getValeur(), StandardCharsets.UTF_8));
        }
        infoBean.set("REQUETE", requete.toString());
    }
}
