/*
 * Test helpers that build data the way the host and the entry processes do. A section is saved
 * through the section service, and blogs and articles are saved by running SaisieBlog and
 * SaisieArticleblog on a prefilled InfoBean. The processes hand back no id, so blog and article
 * reload the row with the highest id. This relies on ids increasing and on no other insert coming
 * in between.
 */
package com.ixtevo.blog;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.jsbsoft.jtf.core.InfoBean;
import com.ixtevo.blog.om.Articleblog;
import com.ixtevo.blog.om.Blog;
import com.ixtevo.blog.processus.SaisieArticleblog;
import com.ixtevo.blog.processus.SaisieBlog;
import com.ixtevo.service.impl.ServiceManager;
import com.univ.objetspartages.bean.RubriqueBean;
import com.univ.objetspartages.services.ServiceRubrique;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Données de test créées par les appels de l'hôte et les processus de saisie.
 */
public class Donnees {

    /**
     * Gets the JdbcTemplate bean named jdbc from the core application context; the tests use it
     * for direct SQL reads and updates.
     */
    public static JdbcTemplate jdbc() {
        return ApplicationContextManager.getCoreContextBean("jdbc", JdbcTemplate.class);
    }

    /**
     * The section language is fixed to "0". The code is returned so a call can be nested straight
     * into blog(...).
     */
    public static String rubrique(String code, String intitule) {
        RubriqueBean rubrique = new RubriqueBean();
        rubrique.setCode(code);
        rubrique.setLangue("0");
        rubrique.setIntitule(intitule);
        ((ServiceRubrique) ServiceManager.getServiceForBean(RubriqueBean.class)).save(rubrique);
        return code;
    }

    /** Saisie validée de l'écran principal, en création. */
    public static InfoBean saisie(String... clesValeurs) {
        InfoBean infoBean = new InfoBean();
        infoBean.set("ECRAN_LOGIQUE", "PRINCIPAL");
        infoBean.set("ETAT_OBJET", "CREATION");
        infoBean.set("ACTION", "ENREGISTRER");
        // Arguments are read as key, value pairs, and later pairs can override the three defaults
        // above. clesValeurs must have an even length; with an odd length, clesValeurs[i + 1]
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < clesValeurs.length; i += 2) {
            infoBean.set(clesValeurs[i], clesValeurs[i + 1]);
        }
        return infoBean;
    }

    public static Blog blog(String titre, String codeRubrique, String thematique) throws Exception {
        new SaisieBlog(saisie("TITRE", titre, "CODE_RUBRIQUE", codeRubrique, "THEMATIQUE", thematique, "DESCRIPTION", "Blog " + titre)).traiterAction();
        Blog blog = new Blog();
        blog.init();
        // The new blog is taken to be the row with the highest ID_BLOG.
        blog.setIdBlog(jdbc().queryForObject("select max(ID_BLOG) from BLOG", Long.class));
        blog.retrieve();
        return blog;
    }

    public static Articleblog article(Blog blog, String titre, String date, String keywords) throws Exception {
        // date is text such as "14/02/2015"; the tests also pass an empty string. The lead text is
        // always empty here.
        new SaisieArticleblog(saisie("TITRE", titre, "CODE_RUBRIQUE", blog.getCode(), "DATE_MISE_EN_LIGNE", date, "KEYWORDS", keywords,
                "CHAPEAU", "", "CONTENU", "Contenu de " + titre)).traiterAction();
        Articleblog article = new Articleblog();
        article.init();
        article.setIdArticleblog(jdbc().queryForObject("select max(ID_ARTICLEBLOG) from ARTICLEBLOG", Long.class));
        article.retrieve();
        return article;
    }
}
