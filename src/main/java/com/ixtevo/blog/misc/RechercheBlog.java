/*
 * Adds the search handling for two object types, ARTICLEBLOG and BLOG, on top of the shared
 * external search. preparerRECHERCHE sets up the form, loading a thematic list for blogs.
 * traiterRECHERCHE turns the submitted InfoBean fields into CritereRecherche objects, stores them
 * under CRITERE_REQUETE and passes them to gestionAncienFront. getCriteresRequete names the same
 * per-type fields. Every method does nothing specific for other objects, and the two search
 * methods then return false.
 */
package com.ixtevo.blog.misc;

import com.jsbsoft.jtf.core.InfoBean;
import com.jsbsoft.jtf.database.OMContext;
import com.univ.objetspartages.om.AbstractRechercheExterne;
import com.univ.objetspartages.util.CritereRecherche;
import com.univ.objetspartages.util.CritereRechercheUtil;
import com.univ.objetspartages.util.LabelUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class RechercheBlog extends AbstractRechercheExterne {

    /**
     * (non-Javadoc)
     *
     * @see com.univ.objetspartages.om.AbstractRechercheExterne#preparerRECHERCHE
     * (com.jsbsoft.jtf.core.InfoBean,
     * com.jsbsoft.jtf.database.OMContext)
     */
    @Override
    public boolean preparerRECHERCHE(InfoBean infoBean, OMContext ctx) throws Exception {
        boolean specific = false;

        // Upper-casing makes the match case-insensitive, and a null OBJET stays null so neither
        // branch matches.
        String objet = StringUtils.upperCase(infoBean.getString("OBJET"));
        if ("ARTICLEBLOG".equals(objet)) {
            specific = true;
        } else if ("BLOG".equals(objet)) {
            // Only blogs need the thematic combo, built from label type "04" in the context
            // locale.
            infoBean.set("LISTE_THEMATIQUES", LabelUtils.getLabelCombo("04", ctx.getLocale()));
            specific = true;
        }

        return specific;
    }

    @Override
    public boolean traiterRECHERCHE(InfoBean infoBean, OMContext ctx) throws Exception {

        boolean rechercheEffectuee = false;
        List<CritereRecherche> criteres;
        String objet = StringUtils.upperCase(infoBean.getString("OBJET"));
        if ("ARTICLEBLOG".equals(objet)) {
            criteres = new ArrayList<>();
            // The object criterion is always first and always present, whatever fields are filled
            // in.
            criteres.add(new CritereRecherche("OBJET", objet, ""));

            // addIgnoreNull drops any null criterion returned by the helper, so only fields
            // yielding a criterion reach the list.
            CollectionUtils.addIgnoreNull(criteres, CritereRechercheUtil.getCritereTexteNonVideFormater(infoBean, "TITRE"));
            CollectionUtils.addIgnoreNull(criteres, CritereRechercheUtil.getCritereTexteNonVideFormater(infoBean, "KEYWORDS"));
            CollectionUtils.addIgnoreNull(criteres, CritereRechercheUtil.getCritereDate(infoBean, "DATE_MISE_EN_LIGNE"));
            CollectionUtils.addIgnoreNull(criteres, CritereRechercheUtil.getCritereDate(infoBean, "DATE_DEBUT"));
            CollectionUtils.addIgnoreNull(criteres, CritereRechercheUtil.getCritereDate(infoBean, "DATE_FIN"));
            // The default criteria are appended after the type-specific ones.
            criteres.addAll(this.getCritereDefaut(infoBean));

            infoBean.set("CRITERE_REQUETE", criteres);
            this.gestionAncienFront(infoBean, criteres);

            rechercheEffectuee = true;

        } else if ("BLOG".equals(objet)) {

            criteres = new ArrayList<>();
            criteres.add(new CritereRecherche("OBJET", objet, ""));

            CollectionUtils.addIgnoreNull(criteres, CritereRechercheUtil.getCritereTexteNonVideFormater(infoBean, "TITRE"));
            CollectionUtils.addIgnoreNull(criteres, CritereRechercheUtil.getCritereTexteNonVideFormater(infoBean, "DESCRIPTION"));

            // The blog search replaces the article's keyword and date filters with a thematic
            // criterion.
            CollectionUtils.addIgnoreNull(criteres, CritereRechercheUtil.getCritereThematique(infoBean));

            criteres.addAll(this.getCritereDefaut(infoBean));

            infoBean.set("CRITERE_REQUETE", criteres);
            this.gestionAncienFront(infoBean, criteres);

            rechercheEffectuee = true;
        }

        return rechercheEffectuee;
    }

    @Override
    public List<String> getCriteresRequete(String objet, boolean listeIncluse) {

        List<String> criteres = new ArrayList<>();

        // Unlike the other methods, objet is neither upper-cased nor null-checked here, so it must
        // be non-null and exactly "BLOG" or "ARTICLEBLOG".
        if (objet.equals("BLOG")) {
            criteres.add("TITRE");
            criteres.add("DESCRIPTION");
            criteres.add("THEMATIQUE");
        }

        // These five names are the same fields traiterRECHERCHE reads for articles, and any other
        // object yields an empty list.
        if (objet.equals("ARTICLEBLOG")) {
            criteres.add("TITRE");
            criteres.add("KEYWORDS");
            criteres.add("DATE_MISE_EN_LIGNE");
            criteres.add("DATE_DEBUT");
            criteres.add("DATE_FIN");
        }

        return criteres;
    }

}
