/*
 * Checks, on data made through Donnees, how blogs are looked up by section and language, what the
 * blog and article services return as references and labels, and how the search facet turns a blog
 * code into a label. Each of two sections gets a blog. The second blog is then set to state 0001
 * by direct SQL, so lookups are checked both for a blog that is found and for one that is not.
 */
package com.ixtevo.blog.query.configuration;

import com.ixtevo.blog.Donnees;
import com.ixtevo.blog.bean.ArticleBlogBean;
import com.ixtevo.blog.om.Blog;
import com.ixtevo.blog.service.ServiceArticleBlog;
import com.ixtevo.blog.service.ServiceBlog;
import com.ixtevo.service.impl.ServiceManager;
import com.univ.utils.FicheUnivMgr;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SearchAggregationTermRubriqueBlogConfigurationTest {

    @Test
    void facetteEtServices() throws Exception {
        String parent = Donnees.rubrique("FACETTE", "Facette");
        String parentHorsLigne = Donnees.rubrique("FACETTE_HL", "Facette hors ligne");
        Donnees.jdbc().update("insert into STRUCTURE (CODE, LANGUE, LIBELLE) values (?, ?, ?)", "S_FACETTE", "0", "Service");
        Blog blog = Donnees.blog("Blog à facettes", parent, "");
        Blog horsLigne = Donnees.blog("Blog retiré", parentHorsLigne, "");
        // CODE_RATTACHEMENT points at the structure inserted above, whose join reference
        // getReferences is then expected to return.
        Donnees.jdbc().update("update BLOG set ETAT_OBJET = ?, CODE_RATTACHEMENT = ? where ID_BLOG = ?", "0001", "S_FACETTE", horsLigne.getIdBlog());

        ServiceBlog serviceBlog = ServiceManager.getService(ServiceBlog.class);
        assertEquals("Blog à facettes", serviceBlog.getByCodeRubriqueLangue(parent, "0").getTitre());
        assertNull(serviceBlog.getByCodeRubriqueLangue(parent, "1"));
        assertNull(serviceBlog.getByCodeRubriqueLangue(parentHorsLigne, "0"));
        // The row was changed by SQL behind the object, so the object is read again before its
        // bean is used.
        horsLigne.retrieve();
        assertEquals(FicheUnivMgr.getReferenceParJointure("structure", "S_FACETTE"), serviceBlog.getReferences(horsLigne.getPersistanceBean()));
        ArticleBlogBean article = Donnees.article(blog, "Billet servi", "", "").getPersistanceBean();
        ServiceArticleBlog serviceArticle = ServiceManager.getServiceForBean(ArticleBlogBean.class);
        assertEquals("Billet servi", serviceArticle.getLibelleAffichable(article));

        SearchAggregationTermRubriqueBlogConfiguration facette = new SearchAggregationTermRubriqueBlogConfiguration();
        assertEquals("Blog à facettes", facette.getBucketLabelValue(blog.getCode()));
        assertEquals("Aucun blog", facette.getBucketLabelValue("INCONNUE"));
        // Passing the section the blog sits in shows that the facet resolves blog codes, not
        // section codes.
        assertEquals("Aucun blog", facette.getBucketLabelValue(parent));
        assertEquals("Aucun blog", facette.getBucketLabelValue(horsLigne.getCode()));
    }
}
