/*
 * Helpers for the blog extension's article listing. They choose the article list from the request
 * filters, cut it into pages and build blog page URLs that carry those filters. getArticlesBlogs
 * picks the list, and getArticlesBlogsAParcourir slices it with the window from
 * getDebutPageCourante and getFinPageCourante. getNombreTotalPage counts the pages. Every paging
 * method reads the page size through getNombreResultatParPage, which falls back to 5.
 */
package com.ixtevo.blog.util;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.ixtevo.blog.om.Articleblog;
import com.ixtevo.blog.om.Blog;
import com.kportal.core.config.MessageHelper;
import com.kportal.core.config.PropertyHelper;
import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.IExtension;
import com.univ.url.service.UrlProvider;
import com.univ.utils.ContexteUniv;
import com.univ.utils.ContexteUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe utilitaire
 *
 */
public class BlogUtil {

    public static final String ID_EXTENSION = "blog";
    public static final String PARAM_MOT_CLE = "KEYWORDS";
    public static final String PARAM_FILTRE_ANNEE = "FILTER_YEAR";
    public static final String PARAM_FILTRE_MOIS = "FILTER_MONTH";
    public static final String PARAM_FILTRE_FROM = "FROM";

    private static final Logger LOG = LoggerFactory.getLogger(BlogUtil.class);

    private static final int NB_RESULTAT_DEFAUT = 5;
    private static final String PROPERTY_NB_RESULTAT = "blog.fiche.nombre.billet";

    /**
     * Only one filter applies, checked in the order year, month, keyword. Year and month are epoch
     * milliseconds turned into a Date, such as "1700000000000". Any exception from the blog
     * lookups is logged and an empty list is returned.
     */
    public static final List<Articleblog> getArticlesBlogs(Blog blog, final String filtreMotCle, final String filterMois, final String filtreAnnee) {
        List<Articleblog> listeArticles;
        ContexteUniv ctx = ContexteUtil.getContexteUniv();
        try {
            // isNumeric rejects a sign, so "-5" falls through to the next filter. A digit string
            // too long for a long makes Long.valueOf throw, and the catch turns that into an empty
            // list.
            if (StringUtils.isNotBlank(filtreAnnee) && StringUtils.isNumeric(filtreAnnee)) {
                final Date dateRef = new Date(Long.valueOf(filtreAnnee));
                listeArticles = blog.getYearArticles(ctx, dateRef);
            } else if (StringUtils.isNotBlank(filterMois) && StringUtils.isNumeric(filterMois)) {
                final Date dateRef = new Date(Long.valueOf(filterMois));
                listeArticles = blog.getMonthArticles(ctx, dateRef);
            } else if (StringUtils.isNotBlank(filtreMotCle)) {
                listeArticles = blog.getKeywordArticles(ctx, filtreMotCle);
            } else {
                listeArticles = blog.getArticles(ctx);
            }
        } catch (Exception e) {
            LOG.error("impossible de récupérer les articles du blog courant.", e);
            listeArticles = Collections.emptyList();
        }
        return listeArticles;
    }

    /**
     * Returns a subList view, not a copy. For example, with 12 articles, a page size of 5 and from
     * "10", the window is indices 10 to 12, so two articles.
     */
    public static final List<Articleblog> getArticlesBlogsAParcourir(List<Articleblog> listeArticles, final String from) {

        int debutFenetre = getDebutPageCourante(from, listeArticles.size());
        int finFenetre = getFinPageCourante(from, listeArticles.size());

        return listeArticles.subList(debutFenetre, finFenetre);
    }

    /**
     * A blank value, a non-numeric value or one with a sign keeps the default of 5.
     */
    public static final int getNombreResultatParPage() {
        int nbResultatsParPage = NB_RESULTAT_DEFAUT;
        final String proprieteNbBillet = PropertyHelper.getProperty(ID_EXTENSION, PROPERTY_NB_RESULTAT);
        if (StringUtils.isNotBlank(proprieteNbBillet) && StringUtils.isNumeric(proprieteNbBillet)) {
            nbResultatsParPage = Integer.valueOf(proprieteNbBillet);
        }
        return nbResultatsParPage;
    }

    /**
     * The offset is capped at the result count so subList never starts past the end. From "30"
     * with 12 results gives 12, an empty page, and non-numeric input such as "abc" gives 0.
     */
    public static final int getDebutPageCourante(final String parametreFrom, int nbResultats) {
        int debutFenetre = 0;
        if (StringUtils.isNotEmpty(parametreFrom) && StringUtils.isNumeric(parametreFrom)) {
            debutFenetre = Integer.valueOf(parametreFrom);
        }
        if (debutFenetre > nbResultats) {
            debutFenetre = nbResultats;
        }
        return debutFenetre;
    }

    /**
     * The start is recomputed here, so both ends of the window use the same capping. The end is
     * the start plus the page size, capped at the count: start 10, size 5 and 12 results give 12.
     */
    public static final int getFinPageCourante(final String parametreFrom, int nbResultats) {
        int debutFenetre = BlogUtil.getDebutPageCourante(parametreFrom, nbResultats);
        int nbResultatsParPage = getNombreResultatParPage();

        int finFenetre = debutFenetre + nbResultatsParPage;
        if (nbResultats < finFenetre) {
            finFenetre = nbResultats;
        }
        return finFenetre;
    }

    /**
     * This is ceiling division. 12 results at 5 per page give 2 full pages with a remainder of 2,
     * so 3 pages, while 0 results give 0 pages.
     */
    public static final int getNombreTotalPage(int nbResultats) {
        int nombreResultatParPage = getNombreResultatParPage();
        int nbTotalPages = nbResultats / nombreResultatParPage;
        int reste = nbResultats % nombreResultatParPage;
        if (reste > 0) {
            nbTotalPages = nbTotalPages + 1;
        }
        return nbTotalPages;
    }

    /**
     * Each filter is appended as "&NAME=value" right after the URL from the provider. Only the
     * keyword is URL-encoded, and FROM is always written. On failure the part built so far is
     * returned, which may be empty.
     */
    public static final String getUrlPageBlog(Blog blogCourant, final int parametreFrom, final String filtreMotCle, final String filterMois, final String filtreAnnee) {
        StringBuilder urlFiche = new StringBuilder();
        UrlProvider urlProvider = ApplicationContextManager.getCoreContextBean("urlProvider", UrlProvider.class);
        try {
            urlFiche.append(urlProvider.provideUrl(blogCourant.getPersistanceBean()));
            if (StringUtils.isNotBlank(filtreAnnee)) {
                urlFiche.append("&").append(PARAM_FILTRE_ANNEE).append("=").append(filtreAnnee);
            }
            if (StringUtils.isNotBlank(filterMois)) {
                urlFiche.append("&").append(PARAM_FILTRE_MOIS).append("=").append(filterMois);
            }
            if (StringUtils.isNotBlank(filtreMotCle)) {
                urlFiche.append("&").append(PARAM_MOT_CLE).append("=").append(URLEncoder.encode(filtreMotCle, StandardCharsets.UTF_8));
            }
            urlFiche.append("&").append(PARAM_FILTRE_FROM).append("=").append(parametreFrom);
        } catch (Exception e) {
            LOG.error("Impossible de récupérer l'url du blog courant", e);
        }
        return urlFiche.toString();
    }

    public static IExtension getExtension() {
        return ExtensionHelper.getExtensionManager().getExtension(ID_EXTENSION);
    }

    /**
     * The message is resolved within the blog extension, keyed by idMessage.
     */
    public static String getMessage(final String idMessage) {
        return MessageHelper.getMessage(ID_EXTENSION, idMessage);
    }
}
