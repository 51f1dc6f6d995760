/*
 * Walks through the host's side of the blog extension from start to finish. It saves a parent
 * section coded BLOGS, creates a blog under it, adds two articles to that blog, then reads
 * everything back. Each entry process runs twice: first with AJOUTER to prepare the screen, then
 * with ENREGISTRER once the fields are filled in. The articles are filed under the blog's own
 * code, not under BLOGS. The closing search passes the REQUETE string built by RechercheBlog to
 * Articleblog.traiterRequete.
 */
package com.ixtevo.blog.example;

import com.jsbsoft.jtf.core.InfoBean;
import com.ixtevo.blog.misc.RechercheBlog;
import com.ixtevo.blog.om.Articleblog;
import com.ixtevo.blog.om.Blog;
import com.ixtevo.blog.processus.SaisieArticleblog;
import com.ixtevo.blog.processus.SaisieBlog;
import com.ixtevo.blog.service.ServiceBlog;
import com.ixtevo.blog.util.BlogUtil;
import com.ixtevo.service.impl.ServiceManager;
import com.univ.objetspartages.bean.RubriqueBean;
import com.univ.objetspartages.om.EtatFiche;
import com.univ.objetspartages.services.ServiceRubrique;
import com.univ.utils.ContexteUtil;

/**
 * Exemple : la part de l'hôte pour créer un blog, lui ajouter deux articles et les retrouver.
 */
public class BlogExample {

    public static void main(String[] args) throws Exception {
        ServiceRubrique serviceRubrique = ServiceManager.getServiceForBean(RubriqueBean.class);
        RubriqueBean parent = new RubriqueBean();
        parent.setCode("BLOGS");
        parent.setLangue("0");
        parent.setIntitule("Les blogs");
        serviceRubrique.save(parent);

        InfoBean infoBean = new InfoBean();
        infoBean.set("ACTION", "AJOUTER");
        new SaisieBlog(infoBean).traiterAction();
        infoBean.set("ACTION", "ENREGISTRER");
        infoBean.set("TITRE", "Carnet de voyage");
        infoBean.set("DESCRIPTION", "Récits de route");
        infoBean.set("CODE_RUBRIQUE", "BLOGS");
        new SaisieBlog(infoBean).traiterAction();
        // Finds the blog just saved through its parent section and language "0". Its code then
        // serves as each article's section code and as the key for the blog's own section.
        String codeBlog = ServiceManager.getService(ServiceBlog.class).getByCodeRubriqueLangue("BLOGS", "0").getCode();

        String[] titres = {"Voyage à Lisbonne", "Voyage en Écosse"};
        for (String titre : titres) {
            // A new InfoBean per article keeps the fields of one article from carrying over into
            // the next save.
            InfoBean article = new InfoBean();
            article.set("ACTION", "AJOUTER");
            new SaisieArticleblog(article).traiterAction();
            article.set("ACTION", "ENREGISTRER");
            article.set("TITRE", titre);
            article.set("CONTENU", "Un article du blog.");
            article.set("CODE_RUBRIQUE", codeBlog);
            new SaisieArticleblog(article).traiterAction();
        }

        Blog blog = new Blog();
        blog.init();
        blog.selectCodeLangueEtat(codeBlog, "0", EtatFiche.EN_LIGNE.getEtat());
        // nextItem moves onto the first row found, and the getters below read that row.
        blog.nextItem();
        // The blog's code is also the code of a section, so the section service can return that
        // section with its title and slug.
        RubriqueBean rubriqueBlog = serviceRubrique.getRubriqueByCode(codeBlog);
        System.out.println("Blog " + blog.getCode() + " : " + blog.getTitre());
        System.out.println("Rubrique : " + rubriqueBlog.getIntitule() + " (" + rubriqueBlog.getSlug() + ")");
        for (Articleblog article : BlogUtil.getArticlesBlogs(blog, null, null, null)) {
            System.out.println("Article : " + article.getTitre());
        }

        InfoBean recherche = new InfoBean();
        recherche.set("OBJET", "articleblog");
        recherche.set("TITRE", "voyage");
        // traiterRECHERCHE turns the OBJET and TITRE fields into a query string and stores it
        // under REQUETE, which is read below.
        new RechercheBlog().traiterRECHERCHE(recherche, ContexteUtil.getContexteUniv());
        Articleblog resultats = new Articleblog();
        resultats.init();
        // traiterRequete runs that query on a fresh Articleblog and returns the number of rows
        // that match the title word.
        System.out.println("Recherche \"voyage\" : " + resultats.traiterRequete(recherche.getString("REQUETE")) + " article(s)");
    }
}
