/*
 * Wraps a BlogBean as a content record and adds two kinds of query: listing a blog's articles and
 * searching among blogs. All article helpers go through selectArticles, which queries Articleblog
 * for the blog's code, language and the online state. The query can be narrowed by keywords, or by
 * start and end dates derived from a given date. traiterRequete turns a key=value request string
 * into SQL conditions and runs it on this object, so its results are read afterwards with nextItem
 * and the getters. The remaining accessors forward to the persistence bean.
 */
package com.ixtevo.blog.om;

import com.jsbsoft.jtf.core.LangueUtil;
import com.jsbsoft.jtf.database.OMContext;
import com.ixtevo.blog.bean.BlogBean;
import com.univ.objetspartages.om.AbstractFicheRestriction;
import com.univ.objetspartages.om.EtatFiche;
import com.univ.objetspartages.util.LabelUtils;
import com.univ.utils.RequeteUtil;
import com.univ.utils.sql.RequeteSQL;
import com.univ.utils.sql.clause.ClauseOrderBy;
import com.univ.utils.sql.clause.ClauseWhere;
import com.univ.utils.sql.criterespecifique.ConditionHelper;
import com.univ.utils.sql.criterespecifique.LimitHelper;
import com.univ.utils.sql.criterespecifique.RequeteSQLHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Fiche blog : ses articles sont les articles en ligne dont le CODE_RUBRIQUE est le code du blog.
 */
public class Blog extends AbstractFicheRestriction<BlogBean> {

    /**
     * Liste des blogs en ligne : code du blog vers son titre.
     */
    public static Map<String, String> getBlogs(OMContext ctx) throws Exception {
        // A LinkedHashMap keeps blogs in the order the select returns them. If two rows share a
        // code, the later title replaces the earlier one but keeps the earlier position.
        Map<String, String> blogs = new LinkedHashMap<>();
        Blog blog = new Blog();
        blog.init();
        blog.selectCodeLangueEtat("", "", EtatFiche.EN_LIGNE.getEtat());
        while (blog.nextItem()) {
            blogs.put(blog.getCode(), blog.getTitre());
        }
        return blogs;
    }

    @Override
    public String getLibelleAffichable() {
        return getServiceFiche().getLibelleAffichable(persistenceBean);
    }

    /**
     * Libellé de la thématique (label de type 04) dans la langue du blog.
     */
    public String getLibelleThematique() {
        // Looks up the thematic code among labels of type "04", in the locale derived from the
        // blog's language.
        return LabelUtils.getLibelle("04", getThematique(), LangueUtil.getLocale(getLangue()));
    }

    /**
     * Tous les articles en ligne du blog.
     */
    public List<Articleblog> getArticles(OMContext ctx) throws Exception {
        return selectArticles("", null, null);
    }

    /**
     * Articles en ligne du blog mis en ligne dans l'année de la date donnée.
     */
    public List<Articleblog> getYearArticles(OMContext ctx, Date date) throws Exception {
        // With DAY_OF_YEAR the bounds fall on the first and last day of the date's year, e.g.
        // 14/02/2015 gives 01/01/2015 and 31/12/2015.
        return selectArticles("", debutPeriode(date, Calendar.DAY_OF_YEAR), finPeriode(date, Calendar.DAY_OF_YEAR));
    }

    /**
     * Articles en ligne du blog mis en ligne dans le mois de la date donnée.
     */
    public List<Articleblog> getMonthArticles(OMContext ctx, Date date) throws Exception {
        // With DAY_OF_MONTH, 14/02/2015 gives 01/02/2015 and 28/02/2015, or the 29th in a leap
        // year.
        return selectArticles("", debutPeriode(date, Calendar.DAY_OF_MONTH), finPeriode(date, Calendar.DAY_OF_MONTH));
    }

    /**
     * Articles en ligne du blog portant ces mots clés.
     */
    public List<Articleblog> getKeywordArticles(OMContext ctx, String motsCles) throws Exception {
        return selectArticles(motsCles, null, null);
    }

    private static Date debutPeriode(Date date, int champ) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Only the given field is set to 1; every other field of the date stays as it was.
        calendar.set(champ, 1);
        return calendar.getTime();
    }

    private static Date finPeriode(Date date, int champ) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // getActualMaximum depends on the date's year and month, so it gives 365 or 366 for
        // DAY_OF_YEAR and 28 to 31 for DAY_OF_MONTH.
        calendar.set(champ, calendar.getActualMaximum(champ));
        return calendar.getTime();
    }

    private List<Articleblog> selectArticles(String motsCles, Date debut, Date fin) throws Exception {
        List<Articleblog> articles = new ArrayList<>();
        // Without a code there is nothing to match articles against, so an empty list is returned
        // and no query runs.
        if (StringUtils.isEmpty(getCode())) {
            return articles;
        }
        Articleblog resultats = new Articleblog();
        resultats.init();
        // Only this blog's code and language, the online state, motsCles and the two dates get
        // values; every other criterion is passed empty.
        resultats.select("", motsCles, getCode(), "", getLangue(), EtatFiche.EN_LIGNE.getEtat(), "", "", "", debut, fin);
        while (resultats.nextItem()) {
            // Each row found is reloaded by its id into a new Articleblog through retrieve. The
            // list therefore holds a separate object per article, at the cost of one extra read
            // per row.
            Articleblog article = new Articleblog();
            article.init();
            article.setIdArticleblog(resultats.getIdArticleblog());
            article.retrieve();
            articles.add(article);
        }
        return articles;
    }

    /**
     * Requête générique sur les blogs.
     */
    @Override
    public int traiterRequete(String requete) throws Exception {
        String titre = RequeteUtil.renvoyerParametre(requete, "TITRE");
        String description = RequeteUtil.renvoyerParametre(requete, "DESCRIPTION");
        String thematique = RequeteUtil.renvoyerParametre(requete, "THEMATIQUE");
        String langue = RequeteUtil.renvoyerParametre(requete, "LANGUE");
        String codeRubrique = RequeteUtil.renvoyerParametre(requete, "CODE_RUBRIQUE");
        // A blank or missing ETAT_OBJET falls back to the online state, so a plain request returns
        // only online blogs. The value "0000" removes the state filter altogether, as the check
        // below shows.
        String etatObjet = StringUtils.defaultIfBlank(RequeteUtil.renvoyerParametre(requete, "ETAT_OBJET"), EtatFiche.EN_LIGNE.getEtat());
        String nombre = RequeteUtil.renvoyerParametre(requete, "NOMBRE");

        ClauseWhere where = new ClauseWhere();
        // Title and description are matched word by word through rechercheMots, not by equality.
        if (StringUtils.isNotEmpty(titre)) {
            where.and(ConditionHelper.rechercheMots("T1.TITRE", titre));
        }
        if (StringUtils.isNotEmpty(description)) {
            where.and(ConditionHelper.rechercheMots("T1.DESCRIPTION", description));
        }
        // An empty value or "0000" adds no thematic condition. For example, THEMATIQUE=0001 keeps
        // only blogs whose T1.THEMATIQUE equals "0001".
        if (StringUtils.isNotEmpty(thematique) && !"0000".equals(thematique)) {
            where.and(ConditionHelper.egalVarchar("T1.THEMATIQUE", thematique));
        }
        if (StringUtils.isNotEmpty(langue) && !"0000".equals(langue)) {
            where.and(ConditionHelper.egalVarchar("T1.LANGUE", langue));
        }
        // etatObjet cannot be empty here because of the default above, so the state condition is
        // skipped only for "0000".
        if (!"0000".equals(etatObjet)) {
            where.and(ConditionHelper.egalVarchar("T1.ETAT_OBJET", etatObjet));
        }
        // The section code is not a WHERE condition of its own; it is handed to
        // getRequeteGenerique together with the conditions and the context.
        RequeteSQL requeteSelect = RequeteSQLHelper.getRequeteGenerique(where, ctx, this, codeRubrique);
        ClauseOrderBy orderBy = new ClauseOrderBy();
        orderBy.orderBy("T1.TITRE", ClauseOrderBy.SensDeTri.ASC);
        requeteSelect.orderBy(orderBy);
        // LimitHelper turns NOMBRE, which may be empty, into a LIMIT clause using the context.
        requeteSelect.limit(LimitHelper.ajouterCriteresLimitesEtOptimisation(ctx, nombre));
        // select runs the SQL on this object and returns the row count. The matching blogs are
        // then read with nextItem, in ascending title order.
        return select(requeteSelect.formaterRequete());
    }

    public Long getIdBlog() {
        // The blog id is the bean's generic id, so setIdBlog followed by retrieve loads a blog, as
        // Donnees does.
        return persistenceBean.getId();
    }

    public void setIdBlog(Long idBlog) {
        persistenceBean.setId(idBlog);
    }

    public String getDescription() {
        return persistenceBean.getDescription();
    }

    public void setDescription(String description) {
        persistenceBean.setDescription(description);
    }

    public String getThematique() {
        return persistenceBean.getThematique();
    }

    public void setThematique(String thematique) {
        persistenceBean.setThematique(thematique);
    }

    public String getArchivage() {
        return persistenceBean.getArchivage();
    }

    public void setArchivage(String archivage) {
        persistenceBean.setArchivage(archivage);
    }
}
