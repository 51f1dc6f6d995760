/*
 * Takes SaisieBlog through search, add, a rejected save, a valid save, edit, a tab switch, a
 * second save and a front-office save. One InfoBean is reused wherever the screens follow each
 * other. A label of type "04" and two media rows are inserted first, so the thematic and banner
 * lists have known entries. The valid save is checked in depth. Besides the BLOG row, it yields a
 * section that carries the blog's code, with category, title, tab name, parent, banner, slug and a
 * home page pointing at the blog, plus a META slug for the blog itself.
 */
package com.ixtevo.blog.processus;

import com.jsbsoft.jtf.core.InfoBean;
import com.jsbsoft.jtf.exception.ErreurApplicative;
import com.ixtevo.blog.Donnees;
import com.ixtevo.blog.util.BlogUtil;
import com.ixtevo.service.impl.ServiceManager;
import com.univ.objetspartages.bean.RubriqueBean;
import com.univ.objetspartages.services.ServiceRubrique;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SaisieBlogTest {

    @Test
    void saisieBlog() throws Exception {
        String parent = Donnees.rubrique("VOYAGES", "Voyages");
        Donnees.jdbc().update("insert into LABEL (TYPE, CODE, LANGUE, LIBELLE) values (?, ?, ?, ?)", "04", "0001", "0", "Évasion");
        Donnees.jdbc().update("insert into MEDIA (TYPE_RESSOURCE, TYPE_MEDIA, TITRE) values (?, ?, ?), (?, ?, ?)", "photo", "0100", "Mer", "photo", "0100", "Montagne");
        // Ordered by title, so index 0 is Mer and index 1 is Montagne, the two banners used below.
        List<Long> bandeaux = Donnees.jdbc().queryForList("select ID_MEDIA from MEDIA where TITRE in ('Mer', 'Montagne') order by TITRE", Long.class);

        InfoBean infoBean = new InfoBean();
        infoBean.set("ACTION", "RECHERCHER");
        // The search screen is prepared but nothing is saved, so traiterAction returns false.
        assertFalse(new SaisieBlog(infoBean).traiterAction());
        assertEquals("RECHERCHE", infoBean.get("ECRAN_LOGIQUE"));
        // Exactly languages "0" and "1" are offered, and the thematic list shows the inserted
        // label.
        assertEquals(Set.of("0", "1"), ((Map<?, ?>) infoBean.get("LISTE_LANGUES")).keySet());
        assertEquals("Évasion", ((Map<?, ?>) infoBean.get("LISTE_THEMATIQUES")).get("0001"));

        infoBean = new InfoBean();
        infoBean.set("ACTION", "AJOUTER");
        new SaisieBlog(infoBean).traiterAction();
        assertEquals("PRINCIPAL", infoBean.get("ECRAN_LOGIQUE"));
        assertEquals("0", infoBean.get("ID_BLOG"));
        // A new blog starts with id "0" and ARCHIVAGE "0". LISTE_BANDEAUX maps media ids, as
        // strings, to their titles.
        assertEquals("0", infoBean.get("ARCHIVAGE"));
        assertTrue(((Map<?, ?>) infoBean.get("LISTE_THEMATIQUES")).containsKey("0001"));
        assertEquals("Mer", ((Map<?, ?>) infoBean.get("LISTE_BANDEAUX")).get(bandeaux.get(0).toString()));

        // sans rubrique, rien n'est enregistré
        infoBean.set("ACTION", "ENREGISTRER");
        infoBean.set("TITRE", "Carnet de voyage");
        infoBean.set("DESCRIPTION", "Récits");
        infoBean.set("THEMATIQUE", "0001");
        infoBean.set("ID_BANDEAU", bandeaux.get(0).toString());
        // infoBean is reassigned later, so the lambda needs this separate reference that never
        // changes.
        InfoBean saisie = infoBean;
        // Without CODE_RUBRIQUE the save throws ErreurApplicative with the required-section
        // message, and no BLOG row is written.
        ErreurApplicative erreur = assertThrows(ErreurApplicative.class, () -> new SaisieBlog(saisie).traiterAction());
        assertEquals(BlogUtil.getMessage("BO.BLOG.SAISIE.RUBRIQUE_OBLIGATOIRE"), erreur.getMessage());
        assertEquals(0, Donnees.jdbc().queryForObject("select count(*) from BLOG where TITRE = 'Carnet de voyage'", Integer.class));

        infoBean.set("CODE_RUBRIQUE", parent);
        assertTrue(new SaisieBlog(infoBean).traiterAction());
        Map<String, Object> ligne = Donnees.jdbc().queryForMap("select ID_BLOG, CODE, ETAT_OBJET from BLOG where TITRE = 'Carnet de voyage'");
        String code = (String) ligne.get("CODE");
        assertEquals("0003", ligne.get("ETAT_OBJET"));
        ServiceRubrique serviceRubrique = ServiceManager.getServiceForBean(RubriqueBean.class);
        RubriqueBean rubrique = serviceRubrique.getRubriqueByCode(code);
        // The blog's section has category "HIDDEN", title "Blog [Carnet de voyage]", the plain
        // title as its tab name, and the chosen parent.
        assertEquals("HIDDEN", rubrique.getCategorie());
        assertEquals("Blog [Carnet de voyage]", rubrique.getIntitule());
        assertEquals("Carnet de voyage", rubrique.getNomOnglet());
        assertEquals(parent, rubrique.getCodeRubriqueMere());
        assertEquals(bandeaux.get(0), rubrique.getIdBandeau());
        // The section slug comes from the title, "carnet-de-voyage", while the blog's META slug
        // under object code 9120 adds a "-blog" suffix.
        assertEquals("carnet-de-voyage", rubrique.getSlug());
        String accueil = Donnees.jdbc().queryForObject("select PAGE_ACCUEIL from RUBRIQUE where CODE = ?", String.class, code);
        // PAGE_ACCUEIL holds JSON naming the blog code, language "0" and object blog.
        assertEquals("{\"code\":\"" + code + "\",\"langue\":\"0\",\"objet\":\"blog\"}", accueil);
        assertEquals("carnet-de-voyage-blog", Donnees.jdbc().queryForObject("select META_SLUG from META where META_CODE_OBJET = '9120' and META_ID_FICHE = ?", String.class, ligne.get("ID_BLOG")));

        // modification : les champs, les articles, un onglet, puis un nouveau bandeau
        Donnees.article(Donnees.blog("Autre", parent, ""), "Hors sujet", "", "");
        new SaisieArticleblog(Donnees.saisie("TITRE", "Premier billet", "CODE_RUBRIQUE", code)).traiterAction();
        infoBean = new InfoBean();
        infoBean.set("ACTION", "MODIFIER");
        infoBean.set("ID_FICHE", ligne.get("ID_BLOG").toString());
        new SaisieBlog(infoBean).traiterAction();
        assertEquals("PRINCIPAL", infoBean.get("ECRAN_LOGIQUE"));
        assertEquals("Récits", infoBean.get("DESCRIPTION"));
        // On edit, the thematic code is shown as its label text, and the section label is the
        // parent section's title, Voyages.
        assertEquals("Évasion", infoBean.get("LIBELLE_THEMATIQUE"));
        assertEquals("Voyages", infoBean.get("LIBELLE_CODE_RUBRIQUE"));
        assertEquals(bandeaux.get(0).toString(), infoBean.get("ID_BANDEAU"));
        assertEquals(1, ((List<?>) infoBean.get("ARTICLES")).size());

        infoBean.set("ACTION", "ONGLET");
        infoBean.set("SOUS_ONGLET_DEMANDE", "ARTICLES");
        // ONGLET switches the sub-tab to ARTICLES, stays on the main screen and returns false.
        assertFalse(new SaisieBlog(infoBean).traiterAction());
        assertEquals("ARTICLES", infoBean.get("SOUS_ONGLET"));
        assertEquals("PRINCIPAL", infoBean.get("ECRAN_LOGIQUE"));

        infoBean.set("ACTION", "ENREGISTRER");
        infoBean.set("ID_BANDEAU", bandeaux.get(1).toString());
        // A second save updates in place: there is still one RUBRIQUE row and one BLOG row for the
        // code, and the section's banner becomes Montagne.
        assertTrue(new SaisieBlog(infoBean).traiterAction());
        assertEquals(1, Donnees.jdbc().queryForObject("select count(*) from RUBRIQUE where CODE = ?", Integer.class, code));
        assertEquals(1, Donnees.jdbc().queryForObject("select count(*) from BLOG where CODE = ?", Integer.class, code));
        assertEquals(bandeaux.get(1), serviceRubrique.getRubriqueByCode(code).getIdBandeau());

        // en saisie front, l'enregistrement finit sur la confirmation
        infoBean.set("ECRAN_LOGIQUE", "PRINCIPAL");
        infoBean.set("SAISIE_FRONT", "1");
        // With SAISIE_FRONT, the save ends on the CONFIRMATION screen and traiterAction returns
        // false.
        assertFalse(new SaisieBlog(infoBean).traiterAction());
        assertEquals("CONFIRMATION", infoBean.get("ECRAN_LOGIQUE"));
    }
}
