/*
 * Exercises Articleblog's static lookups and its links to other records on a small data set. One
 * article is created through SaisieArticleblog with an attached structure, one through Donnees,
 * and three rows are inserted directly in SQL. Those rows give a second row sharing Alpha's code
 * in state "0001", a code that exists only in that state, and a code that exists only in language
 * "1". The assertions cover display labels for code lists, the fallbacks of getFicheArticleblog,
 * the parent blog and section, comment counts and the META record.
 */
package com.ixtevo.blog.om;

import com.ixtevo.blog.Donnees;
import com.ixtevo.blog.processus.SaisieArticleblog;
import com.univ.utils.FicheUnivMgr;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ArticleblogTest {

    /**
     * Minimal insert with only code, language, state and title, used to add rows without going
     * through the entry process.
     */
    private static final String INSERT = "insert into ARTICLEBLOG (CODE, LANGUE, ETAT_OBJET, TITRE) values (?, ?, ?, ?)";

    @Test
    void consultations() throws Exception {
        Blog blog = Donnees.blog("Blog consulté", Donnees.rubrique("CONSULTATIONS", "Consultations"), "");
        Donnees.jdbc().update("insert into STRUCTURE (CODE, LANGUE, LIBELLE) values (?, ?, ?)", "S_CONSULT", "0", "Rédaction");
        new SaisieArticleblog(Donnees.saisie("TITRE", "Alpha", "CODE_RUBRIQUE", blog.getCode(), "CONTENU", "Texte", "CODE_RATTACHEMENT", "S_CONSULT")).traiterAction();
        Articleblog alpha = Articleblog.getFicheArticleblog(Donnees.jdbc().queryForObject("select CODE from ARTICLEBLOG where CODE_RATTACHEMENT = 'S_CONSULT'", String.class), "0");
        Articleblog beta = Donnees.article(blog, "Beta", "", "");
        Donnees.jdbc().update(INSERT, alpha.getCode(), "0", "0001", "Alpha brouillon");
        Donnees.jdbc().update(INSERT, "BROUILLON_SEUL", "0", "0001", "Brouillon");
        Donnees.jdbc().update(INSERT, "ANGLAIS_SEUL", "1", "0003", "English");

        // Codes are separated by ";" and each gives its label in the same order, with "-" for an
        // unknown code. Alpha's extra row in state "0001" does not replace its title.
        assertEquals("Alpha;-;Beta", Articleblog.getLibelleAffichable(alpha.getCode() + ";INCONNU;" + beta.getCode(), "0"));
        assertEquals("-;Beta", Articleblog.getLibelleAffichable("INCONNU;" + beta.getCode(), null));
        // A code that exists only in state "0001" still yields that row's title.
        assertEquals("Brouillon", Articleblog.getLibelleAffichable(null, "BROUILLON_SEUL", ""));
        // A null or empty code list gives an empty string, not "-".
        assertEquals("", Articleblog.getLibelleAffichable(null, "0"));
        assertEquals("", Articleblog.getLibelleAffichable("", "0"));

        // Alpha exists in two states, and the title from its saved row wins. A code that exists
        // only in state "0001" still returns that row, and a code stored only in language "1" is
        // found when "0" is requested.
        assertEquals("Alpha", Articleblog.getFicheArticleblog(alpha.getCode(), "0").getTitre());
        assertEquals("Brouillon", Articleblog.getFicheArticleblog("BROUILLON_SEUL", "0").getTitre());
        assertEquals("English", Articleblog.getFicheArticleblog("ANGLAIS_SEUL", "0").getTitre());
        // Unknown and empty codes give null.
        assertNull(Articleblog.getFicheArticleblog("INCONNU", "0"));
        assertNull(Articleblog.getFicheArticleblog("", "0"));

        assertEquals(blog.getCode(), alpha.getBlog().getCode());
        Articleblog orphelin = Articleblog.getFicheArticleblog("ANGLAIS_SEUL", "1");
        // The language "1" row was inserted without CODE_RUBRIQUE, so no blog is found for it.
        assertNull(orphelin.getBlog());

        assertEquals(0, alpha.getNombreReponses());
        // getNombreReponses counts the COMMENTAIRE rows attached to the article's META id, so two
        // inserted rows raise it from 0 to 2.
        Donnees.jdbc().update("insert into COMMENTAIRE (ID_META, MESSAGE) values (?, ?), (?, ?)", alpha.getMeta().getId(), "Bravo", alpha.getMeta().getId(), "Merci");
        assertEquals(2, alpha.getNombreReponses());

        assertEquals("9130", alpha.getMeta().getMetaCodeObjet());
        assertEquals(alpha.getIdArticleblog(), alpha.getMeta().getMetaIdFiche());
        // The section title is that of the blog's generated section, "Blog [title]". An article
        // with no section gets an empty title.
        assertEquals("Blog [Blog consulté]", alpha.getInfosRubrique().getIntitule());
        assertEquals("", orphelin.getInfosRubrique().getIntitule());
        assertEquals("Rédaction", alpha.getInfosStructure().getLibelle());
        // getReferences appends the structure's reference to the body text.
        assertEquals("Texte" + FicheUnivMgr.getReferenceParJointure("structure", "S_CONSULT"), alpha.getReferences());
        assertEquals("Texte", alpha.getFormatedContenu());
        assertEquals("Alpha", alpha.getLibelleAffichable());
    }
}
