/*
 * Tests RechercheBlog for both searchable objects, articles and blogs, then runs the query strings
 * it produces through Articleblog.traiterRequete and Blog.traiterRequete. Data are built with
 * Donnees. A few rows are then changed directly in SQL to set a lead text or a state other than
 * the default. preparerRECHERCHE and traiterRECHERCHE return false for an unknown or missing
 * OBJET, and blank fields are left out of CRITERE_REQUETE. Every count is filtered by a section
 * code, so each test only sees its own rows.
 */
package com.ixtevo.blog.misc;

import com.jsbsoft.jtf.core.InfoBean;
import com.ixtevo.blog.Donnees;
import com.ixtevo.blog.om.Articleblog;
import com.ixtevo.blog.om.Blog;
import com.univ.objetspartages.util.CritereRecherche;
import com.univ.utils.ContexteUniv;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class RechercheBlogTest {

    private final RechercheBlog recherche = new RechercheBlog();

    private final ContexteUniv ctx = new ContexteUniv();

    /**
     * Reads, in order, the names of the criteria that traiterRECHERCHE stored under
     * CRITERE_REQUETE, so the tests can check which fields were kept.
     */
    private static List<String> noms(InfoBean infoBean) {
        return ((List<?>) infoBean.get("CRITERE_REQUETE")).stream().map(critere -> ((CritereRecherche) critere).getNom()).collect(Collectors.toList());
    }

    @Test
    void rechercheArticles() throws Exception {
        String parent = Donnees.rubrique("RECH_ARTICLES", "Recherche d'articles");
        Blog blog = Donnees.blog("Blog des routes", parent, "");
        Blog autre = Donnees.blog("Blog des mers", parent, "");
        Donnees.article(blog, "Voyage à Rome", "14/02/2015", "italie");
        // The "Cuisine" article gets its lead text through SQL, so it can match "voyage" only
        // through its chapeau.
        Donnees.jdbc().update("update ARTICLEBLOG set CHAPEAU = ? where ID_ARTICLEBLOG = ?", "Un voyage gourmand",
                Donnees.article(blog, "Cuisine", "03/02/2015", "").getIdArticleblog());
        Donnees.article(blog, "Voyage au Japon", "10/03/2015", "");
        Donnees.article(autre, "Voyage en mer", "20/02/2015", "");
        // This article is moved to state "0001". The default state filter leaves it out, and
        // ETAT_OBJET=0000 brings it back.
        Donnees.jdbc().update("update ARTICLEBLOG set ETAT_OBJET = ? where ID_ARTICLEBLOG = ?", "0001",
                Donnees.article(blog, "Voyage brouillon", "15/02/2015", "").getIdArticleblog());

        InfoBean infoBean = new InfoBean();
        infoBean.set("OBJET", "articleblog");
        assertTrue(recherche.preparerRECHERCHE(infoBean, ctx));
        // No thematic list is prepared for articles, whereas the blog test expects one.
        assertNull(infoBean.get("LISTE_THEMATIQUES"));
        infoBean.set("OBJET", "autre");
        assertFalse(recherche.preparerRECHERCHE(infoBean, ctx));
        assertFalse(recherche.traiterRECHERCHE(infoBean, ctx));
        assertFalse(recherche.preparerRECHERCHE(new InfoBean(), ctx));
        // The criteria accepted for ARTICLEBLOG include DATE_DEBUT and DATE_FIN, which the raw
        // queries below use.
        assertEquals(List.of("TITRE", "KEYWORDS", "DATE_MISE_EN_LIGNE", "DATE_DEBUT", "DATE_FIN"), recherche.getCriteresRequete("ARTICLEBLOG", false));

        // le mois entier de la date, titre ou chapeau, en ligne seulement, triés par titre
        infoBean.set("OBJET", "articleblog");
        infoBean.set("TITRE", "voyage");
        infoBean.set("KEYWORDS", " ");
        infoBean.set("DATE_MISE_EN_LIGNE", "14/02/2015");
        infoBean.set("CODE_RUBRIQUE", blog.getCode());
        assertTrue(recherche.traiterRECHERCHE(infoBean, ctx));
        // KEYWORDS is absent because its value was blank, while OBJET is kept.
        assertEquals(List.of("OBJET", "TITRE", "DATE_MISE_EN_LIGNE", "CODE_RUBRIQUE"), noms(infoBean));
        Articleblog articles = new Articleblog();
        articles.init();
        // Two February 2015 articles of this blog match "voyage": "Voyage à Rome" by its title and
        // "Cuisine" by its lead text. "Voyage au Japon" is in March, "Voyage en mer" belongs to
        // the other blog, and "Voyage brouillon" is not in the online state.
        assertEquals(2, articles.traiterRequete(infoBean.getString("REQUETE")));
        assertTrue(articles.nextItem());
        // Results come in ascending title order, so Cuisine comes before Voyage à Rome.
        assertEquals("Cuisine", articles.getTitre());
        assertTrue(articles.nextItem());
        assertEquals("Voyage à Rome", articles.getTitre());
        assertFalse(articles.nextItem());

        String rubrique = "&CODE_RUBRIQUE=" + blog.getCode();
        assertEquals(1, articles.traiterRequete("KEYWORDS=italie" + rubrique));
        // Only "Voyage au Japon", dated 10/03, falls within March.
        assertEquals(1, articles.traiterRequete("DATE_DEBUT=01/03/2015&DATE_FIN=31/03/2015" + rubrique));
        // The range 01/02 to 14/02 keeps Cuisine (the 3rd) and Rome (the 14th), so the end date
        // counts as inside the range.
        assertEquals(2, articles.traiterRequete("DATE_DEBUT=01/02/2015&DATE_FIN=14/02/2015" + rubrique));
        // With no other criterion, the blog's three online articles are counted. ETAT_OBJET=0000
        // adds the one in state "0001", and NOMBRE=2 caps the count at two.
        assertEquals(3, articles.traiterRequete(rubrique));
        assertEquals(4, articles.traiterRequete("ETAT_OBJET=0000" + rubrique));
        assertEquals(2, articles.traiterRequete("NOMBRE=2" + rubrique));
    }

    @Test
    void rechercheBlogs() throws Exception {
        String parent = Donnees.rubrique("RECH_BLOGS", "Recherche de blogs");
        Donnees.blog("Carnet de cuisine", parent, "0002");
        Donnees.blog("Journal de bord", parent, "0001");
        Donnees.jdbc().update("update BLOG set ETAT_OBJET = ? where ID_BLOG = ?", "0001", Donnees.blog("Cuisine cachée", parent, "0002").getIdBlog());

        InfoBean infoBean = new InfoBean();
        infoBean.set("OBJET", "blog");
        assertTrue(recherche.preparerRECHERCHE(infoBean, ctx));
        // For blogs a thematic list is prepared, unlike for articles.
        assertNotNull(infoBean.get("LISTE_THEMATIQUES"));
        assertEquals(List.of("TITRE", "DESCRIPTION", "THEMATIQUE"), recherche.getCriteresRequete("BLOG", false));

        infoBean.set("TITRE", "cuisine");
        infoBean.set("DESCRIPTION", "carnet");
        infoBean.set("THEMATIQUE", "0002");
        infoBean.set("CODE_RUBRIQUE", parent);
        // Only "Carnet de cuisine" matches. "Cuisine cachée" has a description without "carnet"
        // and is not in the online state, and "Journal de bord" fails on both title and thematic.
        assertTrue(recherche.traiterRECHERCHE(infoBean, ctx));
        assertEquals(List.of("OBJET", "TITRE", "DESCRIPTION", "THEMATIQUE", "CODE_RUBRIQUE"), noms(infoBean));
        Blog blogs = new Blog();
        blogs.init();
        assertEquals(1, blogs.traiterRequete(infoBean.getString("REQUETE")));
        assertTrue(blogs.nextItem());
        assertEquals("Carnet de cuisine", blogs.getTitre());

        infoBean.set("THEMATIQUE", "0000");
        recherche.traiterRECHERCHE(infoBean, ctx);
        // A thematic of "0000" is left out of the criteria, just as Blog.traiterRequete adds no
        // condition for it.
        assertFalse(noms(infoBean).contains("THEMATIQUE"));
        String rubrique = "&CODE_RUBRIQUE=" + parent;
        // Only "Journal de bord" is online with thematic "0001".
        assertEquals(1, blogs.traiterRequete("THEMATIQUE=0001" + rubrique));
        // Two online blogs are in language "0" and none in "1". With ETAT_OBJET=0000 the blog set
        // to "0001" is counted too, which gives 3.
        assertEquals(2, blogs.traiterRequete("LANGUE=0" + rubrique));
        assertEquals(0, blogs.traiterRequete("LANGUE=1" + rubrique));
        assertEquals(3, blogs.traiterRequete("ETAT_OBJET=0000" + rubrique));
    }
}
