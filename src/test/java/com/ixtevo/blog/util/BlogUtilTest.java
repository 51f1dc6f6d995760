/*
 * Exercises BlogUtil on twelve dated articles of one blog, plus one article in state 0001:
 * filtering by keyword, month and year, paging, and page URLs. The page size property is set as a
 * system property and cleared in finally, so other tests keep the default of five.
 */
package com.ixtevo.blog.util;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.ixtevo.blog.Donnees;
import com.ixtevo.blog.om.Articleblog;
import com.ixtevo.blog.om.Blog;
import com.univ.url.service.UrlProvider;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BlogUtilTest {

    /**
     * Months count from zero in GregorianCalendar; ms(2014, 7) is 20 July 2014 at local midnight,
     * in epoch milliseconds.
     */
    private static String ms(int annee, int mois) {
        return Long.toString(new GregorianCalendar(annee, mois - 1, 20).getTimeInMillis());
    }

    @Test
    void listeEtPagination() throws Exception {
        Blog blog = Donnees.blog("Blog paginé", Donnees.rubrique("PAGINATION", "Pagination"), "");
        // a and b fall in January 2014, c to e in March 2014, f to i in February 2015, j to l in
        // June 2015; c, f and g carry voyage.
        String[] dates = {"15/01/2014", "15/01/2014", "10/03/2014", "10/03/2014", "10/03/2014", "14/02/2015", "14/02/2015", "14/02/2015",
                "14/02/2015", "01/06/2015", "01/06/2015", "01/06/2015"};
        for (int i = 0; i < dates.length; i++) {
            Donnees.article(blog, "Billet " + (char) ('a' + i), dates[i], i == 2 || i == 5 || i == 6 ? "voyage" : "");
        }
        // Every expected count below leaves out this thirteenth article.
        Donnees.jdbc().update("update ARTICLEBLOG set ETAT_OBJET = ? where ID_ARTICLEBLOG = ?", "0001",
                Donnees.article(blog, "Billet hors ligne", "14/02/2015", "voyage").getIdArticleblog());

        // The counts show the precedence of the filters: a year alone gives 2014's five, and the
        // month and keyword are then ignored; a month beats the keyword, since February 2015 has
        // four but voyage would keep two; a year that is not a number falls back to the month.
        assertEquals(5, BlogUtil.getArticlesBlogs(blog, null, null, ms(2014, 7)).size());
        assertEquals(3, BlogUtil.getArticlesBlogs(blog, null, ms(2014, 3), null).size());
        assertEquals(3, BlogUtil.getArticlesBlogs(blog, "voyage", null, null).size());
        assertEquals(5, BlogUtil.getArticlesBlogs(blog, "voyage", ms(2015, 2), ms(2014, 7)).size());
        assertEquals(4, BlogUtil.getArticlesBlogs(blog, "voyage", ms(2015, 2), null).size());
        assertEquals(3, BlogUtil.getArticlesBlogs(blog, null, ms(2014, 3), "x").size());
        List<Articleblog> articles = BlogUtil.getArticlesBlogs(blog, null, null, null);
        assertEquals(12, articles.size());

        // The second argument is a start index: 10 yields the last two, 20 yields nothing, and an
        // unreadable start counts as 0.
        assertEquals(articles.subList(10, 12), BlogUtil.getArticlesBlogsAParcourir(articles, "10"));
        assertTrue(BlogUtil.getArticlesBlogsAParcourir(articles, "20").isEmpty());
        assertEquals(articles.subList(0, 5), BlogUtil.getArticlesBlogsAParcourir(articles, "x"));
        assertEquals(3, BlogUtil.getNombreTotalPage(12));
        assertEquals(0, BlogUtil.getNombreTotalPage(0));
        try {
            System.setProperty("blog.fiche.nombre.billet", "4");
            // At four a page, 10 articles need 3 pages; quatre cannot be read, so five applies and
            // gives 2.
            assertEquals(4, BlogUtil.getArticlesBlogsAParcourir(articles, "x").size());
            assertEquals(3, BlogUtil.getNombreTotalPage(10));
            System.setProperty("blog.fiche.nombre.billet", "quatre");
            assertEquals(2, BlogUtil.getNombreTotalPage(10));
        } finally {
            System.clearProperty("blog.fiche.nombre.billet");
        }

        String url = ApplicationContextManager.getCoreContextBean("urlProvider", UrlProvider.class).provideUrl(blog.getPersistanceBean());
        assertTrue(url.contains("CODE=" + blog.getCode()));
        assertEquals(url + "&FILTER_YEAR=" + ms(2014, 7) + "&KEYWORDS=voyage&FROM=5", BlogUtil.getUrlPageBlog(blog, 5, "voyage", null, ms(2014, 7)));
        assertEquals("Aucun blog", BlogUtil.getMessage("SEARCH_AGGREGATION_AUCUN_BLOG"));
        assertEquals("blog", BlogUtil.getExtension().getId());
    }
}
