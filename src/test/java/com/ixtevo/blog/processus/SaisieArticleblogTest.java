/*
 * Takes SaisieArticleblog through its screens in the order a user would: search screen, add screen
 * with the list of blogs, a save, an edit of the saved article, then a second save from the front
 * office. Between steps, ARTICLEBLOG and META are read back in SQL and through Blog.getArticles,
 * to show that the article went only to the chosen blog. The same InfoBean is reused from MODIFIER
 * through the second save, so that save carries the loaded record's fields.
 */
package com.ixtevo.blog.processus;

import com.jsbsoft.jtf.core.InfoBean;
import com.ixtevo.blog.Donnees;
import com.ixtevo.blog.om.Articleblog;
import com.ixtevo.blog.om.Blog;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SaisieArticleblogTest {

    @Test
    void saisieArticle() throws Exception {
        String parent = Donnees.rubrique("CARNETS", "Carnets");
        Blog blog = Donnees.blog("Carnet du nord", parent, "");
        Blog autre = Donnees.blog("Carnet du sud", parent, "");

        InfoBean infoBean = new InfoBean();
        infoBean.set("ACTION", "RECHERCHER");
        new SaisieArticleblog(infoBean).traiterAction();
        // RECHERCHER opens the search screen with a language list that includes "1".
        assertEquals("RECHERCHE", infoBean.get("ECRAN_LOGIQUE"));
        assertTrue(((Map<?, ?>) infoBean.get("LISTE_LANGUES")).containsKey("1"));

        infoBean = new InfoBean();
        infoBean.set("ACTION", "AJOUTER");
        new SaisieArticleblog(infoBean).traiterAction();
        assertEquals("PRINCIPAL", infoBean.get("ECRAN_LOGIQUE"));
        // A new article starts with id "0" on the main screen, and LISTE_BLOGS maps each blog code
        // to its title.
        assertEquals("0", infoBean.get("ID_ARTICLEBLOG"));
        Map<?, ?> blogs = (Map<?, ?>) infoBean.get("LISTE_BLOGS");
        assertEquals("Carnet du nord", blogs.get(blog.getCode()));
        assertEquals("Carnet du sud", blogs.get(autre.getCode()));

        infoBean.set("ACTION", "ENREGISTRER");
        infoBean.set("TITRE", "Aurores");
        infoBean.set("CHAPEAU", "Une nuit");
        infoBean.set("CONTENU", "Le ciel");
        infoBean.set("KEYWORDS", "ciel");
        infoBean.set("CODE_RUBRIQUE", blog.getCode());
        infoBean.set("DATE_MISE_EN_LIGNE", "14/02/2015");
        // A back-office save returns true. The row is stored with state "0003" and the given
        // keywords.
        assertTrue(new SaisieArticleblog(infoBean).traiterAction());
        Map<String, Object> ligne = Donnees.jdbc().queryForMap("select ID_ARTICLEBLOG, CODE, ETAT_OBJET, KEYWORDS from ARTICLEBLOG where TITRE = 'Aurores'");
        assertEquals("0003", ligne.get("ETAT_OBJET"));
        assertEquals("ciel", ligne.get("KEYWORDS"));
        // The input "14/02/2015" is stored as 2015-02-14 in the META row with object code 9130 for
        // this article's id.
        assertEquals("2015-02-14", Donnees.jdbc().queryForObject("select cast(META_DATE_MISE_EN_LIGNE as date) from META where META_CODE_OBJET = '9130' and META_ID_FICHE = ?",
                String.class, ligne.get("ID_ARTICLEBLOG")));
        // Only the chosen blog lists the article; the other blog's list stays empty.
        assertEquals("Aurores", blog.getArticles(null).get(0).getTitre());
        assertTrue(autre.getArticles(null).isEmpty());

        infoBean = new InfoBean();
        infoBean.set("ACTION", "MODIFIER");
        // ID_FICHE names the record to load. MODIFIER fills the fields, the section label in the
        // form "Blog [title]" and the display label.
        infoBean.set("ID_FICHE", ligne.get("ID_ARTICLEBLOG").toString());
        new SaisieArticleblog(infoBean).traiterAction();
        assertEquals("Une nuit", infoBean.get("CHAPEAU"));
        assertEquals("Le ciel", infoBean.get("CONTENU"));
        assertEquals("Blog [Carnet du nord]", infoBean.get("LIBELLE_CODE_RUBRIQUE"));
        assertEquals("Aurores", infoBean.get("LIBELLE_AFFICHABLE"));

        // un second enregistrement, en front, met à jour la même fiche et renvoie vers le blog
        infoBean.set("ACTION", "ENREGISTRER");
        infoBean.set("TITRE", "Aurores boréales");
        infoBean.set("SAISIE_FRONT", "1");
        new SaisieArticleblog(infoBean).traiterAction();
        // There is still a single row for the code, so the second save updated the article instead
        // of adding one.
        assertEquals(1, Donnees.jdbc().queryForObject("select count(*) from ARTICLEBLOG where CODE = ?", Integer.class, ligne.get("CODE")));
        assertEquals("Aurores boréales", Articleblog.getFicheArticleblog((String) ligne.get("CODE"), "0").getTitre());
        // With SAISIE_FRONT set, the process points back to the blog: OBJET becomes blog, CODE the
        // blog's code, and URL_REDIRECT is empty.
        assertEquals("blog", infoBean.get("OBJET"));
        assertEquals(blog.getCode(), infoBean.get("CODE"));
        assertEquals("", infoBean.get("URL_REDIRECT"));
    }
}
