package com.ixtevo.blog.om;

import com.jsbsoft.jtf.core.Formateur;
import com.jsbsoft.jtf.database.OMContext;
import com.ixtevo.blog.bean.ArticleBlogBean;
import com.ixtevo.service.impl.ServiceManager;
import com.kportal.cms.objetspartages.annotation.FicheAnnotation;
import com.kportal.extension.module.plugin.objetspartages.PluginFicheHelper;
import com.kportal.extension.module.plugin.objetspartages.om.ObjetPluginContenu;
import com.univ.objetspartages.bean.MetatagBean;
import com.univ.objetspartages.bean.RubriqueBean;
import com.univ.objetspartages.om.AbstractFicheRestriction;
import com.univ.objetspartages.om.EtatFiche;
import com.univ.objetspartages.om.InfosRubriques;
import com.univ.objetspartages.om.StructureModele;
import com.univ.objetspartages.services.ServiceRubrique;
import com.univ.objetspartages.services.ServiceStructure;
import com.univ.objetspartages.util.MetatagUtils;
import com.univ.utils.ContexteDao;
import com.univ.utils.ContexteUtil;
import com.univ.utils.DateUtil;
import com.univ.utils.FicheUnivMgr;
import com.univ.utils.RequeteUtil;
import com.univ.utils.UnivWebFmt;
import com.univ.utils.sql.Operateur;
import com.univ.utils.sql.RequeteSQL;
import com.univ.utils.sql.clause.ClauseLimit;
import com.univ.utils.sql.clause.ClauseOrderBy;
import com.univ.utils.sql.clause.ClauseWhere;
import com.univ.utils.sql.condition.Condition;
import com.univ.utils.sql.condition.ConditionList;
import com.univ.utils.sql.criterespecifique.ClauseJoinHelper;
import com.univ.utils.sql.criterespecifique.ConditionHelper;
import com.univ.utils.sql.criterespecifique.LimitHelper;
import com.univ.utils.sql.criterespecifique.RequeteSQLHelper;
import com.univ.utils.sql.operande.TypeOperande;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@FicheAnnotation(isEncadreRechercheEmbarquable = false, isEncadreRecherche = false)
public class Articleblog extends AbstractFicheRestriction<ArticleBlogBean> {

    private static final Logger LOGGER = LoggerFactory.getLogger(Articleblog.class);

    /**
     * @deprecated
     * Utiliser {@link #getLibelleAffichable(String, String)} a la place.
     */
    @Deprecated
    public static String getLibelleAffichable(OMContext ctx, String codes, String langue) throws Exception {
        // Kept for old callers; the context argument is ignored.
        return getLibelleAffichable(codes, langue);
    }

    /**
     * récupère l'intitulé d'une fiche articleblog à partir du code
     **/
    public static String getLibelleAffichable(String codes, String langue) throws Exception {
        String res = "";

        // Null or empty codes give an empty label without touching the database.
        if (codes == null || codes.length() == 0) {
            return res;
        }

        Articleblog articleblog = new Articleblog();
        articleblog.init();

        // An absent language falls back to "0".
        if (langue == null || langue.length() == 0) {
            langue = "0";
        }

        // codes is a ";"-separated list; each code is looked up and its label appended in the same
        // order.
        StringTokenizer st = new StringTokenizer(codes, ";");
        int index = 0;
        while (st.hasMoreTokens()) {
            String code = st.nextToken();
            // Labels, "-" placeholders included, are separated by ";".
            if (index++ > 0) {
                res += ";";
            }
            // Online version preferred; if none, any state is accepted.
            int count = articleblog.selectCodeLangueEtat(code, langue, EtatFiche.EN_LIGNE.getEtat());
            if (count == 0) {
                count = articleblog.selectCodeLangueEtat(code, langue, "");
            }
            if (count > 0) {
                if (articleblog.nextItem()) {
                    res += articleblog.getLibelleAffichable();
                }
            } else {
                // Unknown codes are shown as "-" so the position of each code stays visible.
                res += "-";
            }
        }
        return res;
    }

    /**
     * @deprecated
     * Utiliser {@link #getFicheArticleblog(String, String)} a la place.
     */
    @Deprecated
    public static Articleblog getFicheArticleblog(OMContext ctx, String code, String langue) throws Exception {
        return getFicheArticleblog(code, langue);
    }

    /**
     * récupère une fiche articleblog à partir de son code
     *
     */
    public static Articleblog getFicheArticleblog(String code, String langue) throws Exception {
        // Returns null for an empty or unknown code.
        Articleblog fiche = null;

        if (code != null && code.length() > 0) {
            if (langue == null || langue.length() == 0) {
                langue = "0";
            }

            fiche = new Articleblog();
            fiche.init();
            // Lookup order: online in the language, any state in the language, then online in any
            // language.
            int count = fiche.selectCodeLangueEtat(code, langue, EtatFiche.EN_LIGNE.getEtat());

            if (count == 0) {
                count = fiche.selectCodeLangueEtat(code, langue, "");
            }

            if (count == 0) {
                count = fiche.selectCodeLangueEtat(code, "", EtatFiche.EN_LIGNE.getEtat());
            }

            if (count > 0) {
                fiche.nextItem();
            } else {
                fiche = null;
            }
        }

        return fiche;
    }

    @Override
    public void init() {
        super.init();
        // Empty strings instead of null so concatenation and display of a fresh fiche never show
        // null.
        setChapeau("");
        setContenu("");
        setKeywords("");
    }

    @Override
    public String getLibelleAffichable() {
        return getServiceFiche().getLibelleAffichable(persistenceBean);
    }

    /**
     * renvoyer le contenu formaté dans la langue souhaité
     */
    // TODO à placer dans un formateur ?
    public String getFormatedContenu() throws Exception {
        return UnivWebFmt.formaterEnHTML(ContexteUtil.getContexteUniv(), getContenu());
    }

    /**
     * Infos sur la rubrique
     */
    @Override
    public InfosRubriques getInfosRubrique() {
        // Defaults to an empty rubric so callers always get an object, even with no or an unknown
        // rubric code.
        InfosRubriques res = new InfosRubriques("");
        if (StringUtils.isNotBlank(getCodeRubrique())) {
            ServiceRubrique serviceRubrique = ServiceManager.getServiceForBean(RubriqueBean.class);
            RubriqueBean rubriqueBean = serviceRubrique.getRubriqueByCode(getCodeRubrique());
            if (rubriqueBean != null) {
                res = new InfosRubriques(rubriqueBean);
            }
        }
        return res;
    }

    /**
     * Infos sur la structure de rattachement
     *
     * @deprecated
     */
    @Deprecated
    public StructureModele getInfosStructure() {
        ServiceStructure serviceStructure = ServiceManager.getServiceForBean(StructureModele.class);
        return serviceStructure.getByCodeLanguage(getCodeRattachement(), getLangue());
    }

    /**
     * Récupération des metas
     */
    @Override
    public MetatagBean getMeta() throws Exception {
        return MetatagUtils.lireMeta(this);
    }

    /**
     * Requête générique sur les fiches
     */
    @Override
    public int traiterRequete(String requete) throws Exception {
        String titre = RequeteUtil.renvoyerParametre(requete, "TITRE");
        String keywords = RequeteUtil.renvoyerParametre(requete, "KEYWORDS");
        String codeRubrique = RequeteUtil.renvoyerParametre(requete, "CODE_RUBRIQUE");
        String codeRattachement = RequeteUtil.renvoyerParametre(requete, "CODE_RATTACHEMENT");
        String langue = RequeteUtil.renvoyerParametre(requete, "LANGUE");
        String nombre = RequeteUtil.renvoyerParametre(requete, "NOMBRE");
        String dateMiseEnLigneSaisie = RequeteUtil.renvoyerParametre(requete, "DATE_MISE_EN_LIGNE");
        Date dateMiseEnligneDebut = null;
        Date dateMiseEnligneFin = null;
        // A single online date selects its whole month: e.g. 2015-02-14 gives the range 2015-02-01
        // to 2015-02-28.
        if (StringUtils.isNotBlank(dateMiseEnLigneSaisie)) {
            Date dateMiseEnLigne = Formateur.parserDate(dateMiseEnLigneSaisie);
            if (Formateur.estSaisie(dateMiseEnLigne)) {
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(dateMiseEnLigne);
                // Day set to 1 before reading the month's maximum, so the end of the range is
                // computed for the same month.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                dateMiseEnligneDebut = new java.sql.Date(calendar.getTimeInMillis());
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                dateMiseEnligneFin = new java.sql.Date(calendar.getTimeInMillis());
            }
        }
        // Explicit DATE_DEBUT/DATE_FIN are read only when DATE_MISE_EN_LIGNE gave no usable range;
        // the month form wins when both are present.
        if (!Formateur.estSaisie(dateMiseEnligneDebut) && !Formateur.estSaisie(dateMiseEnligneFin)) {
            dateMiseEnligneDebut = DateUtil.parseDate(RequeteUtil.renvoyerParametre(requete, "DATE_DEBUT"));
            dateMiseEnligneFin = DateUtil.parseDate(RequeteUtil.renvoyerParametre(requete, "DATE_FIN"));
        }
        // With no requested state, only online articles are searched.
        String etatObjet = StringUtils.defaultIfBlank(RequeteUtil.renvoyerParametre(requete, "ETAT_OBJET"), EtatFiche.EN_LIGNE.getEtat());
        String codeRedacteur = RequeteUtil.renvoyerParametre(requete, "CODE_REDACTEUR");
        String code = RequeteUtil.renvoyerParametre(requete, "CODE");

        return select(titre, keywords, codeRubrique, codeRattachement, langue, etatObjet, codeRedacteur, code, nombre,
                dateMiseEnligneDebut, dateMiseEnligneFin);
    }

    @Override
    public String getReferences() {
        return StringUtils.defaultString(this.getContenu()) + FicheUnivMgr.getReferenceParJointure("structure", this.getCodeRattachement());
    }

    /**
     * Sélection des articles de blog selon les critères fournis, triés par titre.
     *
     * @param titre le titre de l'article.
     * @param keywords les mots clés de l'article.
     * @param codeRubrique le code de la rubrique à laquelle est associé l'article.
     * @param codeRattachement le code du rattachement associé à la rubrique de l'article.
     * @param langue la langue de l'article.
     * @param etatObjet l'état de l'article.
     * @param codeRedacteur le code du rédacteur.
     * @param code le code de l'article.
     * @param nombre le nombre d'article retourné maximum.
     * @param dateMiseEnligneDebut la date de début de mise en ligne de l'article.
     * @param dateMiseEnligneFin la date de fin de mise en ligne de l'article.
     *
     * @return int le nombre de résultats de la requête.
     *
     * @throws Exception
     */
    public int select(String titre, String keywords, String codeRubrique, String codeRattachement, String langue,
                      String etatObjet, String codeRedacteur, String code, String nombre, Date dateMiseEnligneDebut,
                      Date dateMiseEnligneFin) throws Exception {

        ClauseWhere where = new ClauseWhere();

        // Title words may match the title or the lead text; this OR group must be the first
        // condition so the following ANDs apply to the whole group.
        if (StringUtils.isNotEmpty(titre)) {
            ConditionList listeConditions = new ConditionList();
            listeConditions.setPremiereCondtion(ConditionHelper.rechercheMots("T1.TITRE", titre));
            listeConditions.or(ConditionHelper.rechercheMots("T1.CHAPEAU", titre));
            where.setPremiereCondition(listeConditions);
        }

        if (StringUtils.isNotEmpty(keywords)) {
            where.and(ConditionHelper.rechercheMots("T1.KEYWORDS", keywords));
        }

        if (StringUtils.isNotEmpty(codeRattachement)) {
            where.and(ConditionHelper.getConditionStructure("T1.CODE_RATTACHEMENT", codeRattachement));
        }

        // "0000" for language or state means no filter on that column.
        if (StringUtils.isNotEmpty(langue) && !"0000".equals(langue)) {
            where.and(ConditionHelper.egalVarchar("T1.LANGUE", langue));
        }

        if (StringUtils.isNotEmpty(etatObjet) && !"0000".equals(etatObjet)) {
            where.and(ConditionHelper.egalVarchar("T1.ETAT_OBJET", etatObjet));
        }

        if (StringUtils.isNotEmpty(codeRedacteur)) {
            where.and(ConditionHelper.egalVarchar("T1.CODE_REDACTEUR", codeRedacteur));
        }

        if (StringUtils.isNotEmpty(code)) {
            where.and(ConditionHelper.egalVarchar("T1.CODE", code));
        }

        // La condition sur la date de mise en ligne se configure sur la cle de recherche avancee
        // DATE_MISE_EN_LIGNE.
        if (Formateur.estSaisie(dateMiseEnligneDebut)) {
            // Only the first 10 characters of the meta date (the date part) are compared, so the
            // bounds are inclusive of whole days.
            Condition condition = ConditionHelper.genericCondition("SUBSTRING(META.META_DATE_MISE_EN_LIGNE, 1, 10)",
                    TypeOperande.NON_ECHAPABLE, dateMiseEnligneDebut, TypeOperande.DATE, Operateur.GREATER_EQUALS);
            where.and(condition);
        }
        if (Formateur.estSaisie(dateMiseEnligneFin)) {
            Condition condition = ConditionHelper.genericCondition("SUBSTRING(META.META_DATE_MISE_EN_LIGNE, 1, 10)",
                    TypeOperande.NON_ECHAPABLE, dateMiseEnligneFin, TypeOperande.DATE, Operateur.LESS_EQUALS);
            where.and(condition);
        }

        RequeteSQL requeteSelect = RequeteSQLHelper.getRequeteGenerique(where, ctx, this, codeRubrique);

        ClauseOrderBy orderBy = new ClauseOrderBy();
        orderBy.orderBy("T1.TITRE", ClauseOrderBy.SensDeTri.ASC);
        requeteSelect.orderBy(orderBy);

        // on ajoute les criteres sur les limtes dans le count (optimisation si possible)
        ClauseLimit limite = LimitHelper.ajouterCriteresLimitesEtOptimisation(ctx, nombre);
        requeteSelect.limit(limite);

        // The meta join is added only when a date bound exists, since only those conditions
        // reference META.
        if (Formateur.estSaisie(dateMiseEnligneDebut) || Formateur.estSaisie(dateMiseEnligneFin)) {
            requeteSelect.join(ClauseJoinHelper.creerJointureMetaTag(this));

        }
        return select(requeteSelect.formaterRequete());
    }

    /**
     * Récupérer le blog associé
     */
    public Blog getBlog() throws Exception {
        Blog blog = null;
        // Blog is found by matching its CODE to this article's rubric code, and only online; no
        // match returns null.
        try (ContexteDao ctx = new ContexteDao(); Connection connection = ctx.getConnection(); PreparedStatement stmt = connection.prepareStatement("select ID_BLOG from BLOG where ETAT_OBJET = ? and CODE = ?")) {
            stmt.setObject(1, EtatFiche.EN_LIGNE.getEtat(), Types.VARCHAR);
            stmt.setObject(2, getCodeRubrique(), Types.VARCHAR);
            try (ResultSet rs = stmt.executeQuery()) {
                // Only the first matching row is used.
                if (rs.next()) {
                    blog = new Blog();
                    blog.init();
                    blog.setIdBlog(rs.getLong("ID_BLOG"));
                    // Loads the full blog record from the id read above.
                    blog.retrieve();
                }
            }
        }

        return blog;
    }

    /**
     * Récupérer le nombre de réponses
     */
    @Deprecated
    public int getNombreReponses() {
        // Any failure while reading comments is logged and counted as zero, so the caller never
        // sees an exception.
        int nbCommentaires = 0;
        try {
            MetatagBean meta = MetatagUtils.lireMeta(this);
            List<ObjetPluginContenu> listeCommentaires = PluginFicheHelper.lireObjets(this, meta, "com.ixtevo.commentaire.om.Commentaire");
            if (listeCommentaires != null) {
                nbCommentaires = listeCommentaires.size();
            }
        } catch (Exception e) {
            LOGGER.error("impossible de récupérer le nombre de réponse", e);
        }

        return nbCommentaires;
    }

    /**
     * Getter sur l'identifiant de l'article.
     *
     * @return la valeur de l'identifiant
     */
    public Long getIdArticleblog() {
        return persistenceBean.getId();
    }

    /**
     * Setter sur l'identifiant de l'article.
     *
     * @param idArticleblog la nouvelle valeur de l'identifiant
     */
    public void setIdArticleblog(Long idArticleblog) {
        persistenceBean.setId(idArticleblog);
    }

    /**
     * Getter sur l'attribut CHAPEAU.
     *
     * @return la valeur de l'attribut CHAPEAU
     */
    public String getChapeau() {
        return persistenceBean.getChapeau();
    }

    /**
     * Setter sur l'attribut CHAPEAU.
     *
     * @param chapeau la nouvelle valeur de l'attribut CHAPEAU
     */
    public void setChapeau(String chapeau) {
        persistenceBean.setChapeau(chapeau);
    }

    /**
     * Getter sur l'attribut CONTENU.
     *
     * @return la valeur de l'attribut CONTENU
     */
    public String getContenu() {
        return persistenceBean.getContenu();
    }

    /**
     * Setter sur l'attribut CONTENU.
     *
     * @param contenu la nouvelle valeur de l'attribut CONTENU
     */
    public void setContenu(String contenu) {
        persistenceBean.setContenu(contenu);
    }

    /**
     * Getter sur l'attribut KEYWORDS.
     *
     * @return la valeur de l'attribut KEYWORDS
     */
    public String getKeywords() {
        return persistenceBean.getKeywords();
    }

    /**
     * Setter sur l'attribut KEYWORDS.
     *
     * @param keywords la nouvelle valeur de l'attribut KEYWORDS
     */
    public void setKeywords(String keywords) {
        persistenceBean.setKeywords(keywords);
    }
}
