/*
 * Drives the blog entry form and keeps a hidden section (rubrique) in step with each blog.
 * preparerPRINCIPAL fills infoBean with the blog's fields, its articles and the banner choices.
 * traiterPRINCIPAL reloads or rebuilds the blog and, on save, requires a parent section and copies
 * the form. Unless previewing, it then either writes the chosen banner onto the blog's existing
 * section or marks the section for creation. Creation runs only after
 * ControleurUniv.traiterPRINCIPAL has processed the blog. The new section is built with a home
 * page that displays the blog.
 */
package com.ixtevo.blog.processus;

import com.jsbsoft.jtf.core.InfoBean;
import com.jsbsoft.jtf.core.LangueUtil;
import com.jsbsoft.jtf.exception.ErreurApplicative;
import com.ixtevo.blog.om.Articleblog;
import com.ixtevo.blog.om.Blog;
import com.ixtevo.blog.util.BlogUtil;
import com.ixtevo.blog.util.RubriqueUtil;
import com.ixtevo.service.impl.ServiceManager;
import com.kportal.extension.module.plugin.rubrique.PageAccueilRubriqueManager;
import com.kportal.extension.module.plugin.rubrique.impl.BeanFichePageAccueil;
import com.univ.objetspartages.bean.AccueilRubriqueBean;
import com.univ.objetspartages.bean.MediaBean;
import com.univ.objetspartages.bean.RubriqueBean;
import com.univ.objetspartages.om.StructureModele;
import com.univ.objetspartages.processus.ControleurUniv;
import com.univ.objetspartages.processus.SaisieFiche;
import com.univ.objetspartages.services.ServiceMedia;
import com.univ.objetspartages.services.ServiceRubrique;
import com.univ.objetspartages.services.ServiceStructure;
import com.univ.objetspartages.util.LabelUtils;
import com.univ.objetspartages.util.MediaUtils;
import com.univ.url.service.ServiceUrl;
import com.univ.utils.json.CodecJSon;

import java.io.IOException;
import java.util.List;

import org.apache.commons.collections4.SetUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SaisieBlog extends SaisieFiche {

	private static final String ECRAN_RECHERCHE = "RECHERCHE";

	private static final String ECRAN_PRINCIPAL = "PRINCIPAL";

	private static final String ECRAN_CONFIRMATION = "CONFIRMATION";

	private final static Logger logger = LoggerFactory.getLogger(SaisieBlog.class);

	/**
	 * Replaced by a new, initialised Blog on each traiterAction and shared by every method of that
	 * request.
	 */
	private Blog blog = null;

	/**
	 * Resolved once per instance and used only to list the banner images offered in the form.
	 */
	private final ServiceMedia serviceMedia = ServiceManager.getServiceForBean(MediaBean.class);

	public SaisieBlog(InfoBean infoBean) {
		super(infoBean);
	}

	/**
	 * Returns true only when etat is 2 after the default handling; traiterPRINCIPAL sets that when
	 * no further screen is chosen.
	 */
	public boolean traiterAction() throws Exception {
		infoBean.set("CODE_OBJET","9120");
		blog = new Blog();
		blog.init();
		traiterActionParDefaut(blog);
		infoBean.set("NOM_ONGLET","blog");
		if (etat == 2) {
			return true;
		}
		return false;
	}

	protected void preparerRECHERCHE() throws Exception {
		ecranLogique = ECRAN_RECHERCHE;
		infoBean.set("LISTE_LANGUES", LangueUtil.getListeLangues(getLocale()));
		infoBean.set("LISTE_THEMATIQUES", LabelUtils.getLabelCombo("04", getLocale()));
	}

	protected void preparerPRINCIPAL() throws Exception {
		ecranLogique = ECRAN_PRINCIPAL;
		infoBean.set("ID_BLOG",blog.getIdBlog().toString());
		infoBean.set("TITRE",blog.getTitre());
		infoBean.set("DESCRIPTION",blog.getDescription());
		infoBean.set("THEMATIQUE",blog.getThematique());
		infoBean.set("LIBELLE_THEMATIQUE",blog.getLibelleThematique());
		infoBean.set("LISTE_THEMATIQUES",LabelUtils.getLabelCombo("04", LangueUtil.getLocale(blog.getLangue())));
		// A null or empty archiving value is shown as "0", so the field always has a value.
		if (blog.getArchivage() != null && blog.getArchivage().length() != 0) {
			infoBean.set("ARCHIVAGE",blog.getArchivage());
		} else {
			infoBean.set("ARCHIVAGE","0");
		}
		infoBean.set("CODE_RUBRIQUE",blog.getCodeRubrique());
		ServiceRubrique serviceRubrique = ServiceManager.getServiceForBean(RubriqueBean.class);
		RubriqueBean rubriqueBean = serviceRubrique.getRubriqueByCode (blog.getCodeRubrique());
		String rubriqueLabel = "";
		if (rubriqueBean!=null){
			rubriqueLabel = rubriqueBean.getIntitule();
		}
		infoBean.set("LIBELLE_CODE_RUBRIQUE",rubriqueLabel);

		infoBean.set("CODE_RATTACHEMENT",blog.getCodeRattachement());
		ServiceStructure serviceStructure = ServiceManager.getServiceForBean(StructureModele.class);
		infoBean.set("LIBELLE_CODE_RATTACHEMENT",serviceStructure.getDisplayableLabel(blog.getCodeRattachement(), blog.getLangue()));
		infoBean.set("LIBELLE_AFFICHABLE",blog.getLibelleAffichable());
		if(infoBean.get("SAISIE_FRONT") == null)infoBean.set("SOUS_ONGLET","PRINCIPAL");

		List<Articleblog> billets = blog.getArticles(this);
		// ARTICLES is set only when the blog has at least one article; a null or empty list leaves
		// the key unset.
		if (billets != null && !billets.isEmpty()) {
			infoBean.set("ARTICLES", billets);
		}

		// The blog's own section is looked up by the blog code, so its banner id is preselected
		// when present; the banner list is offered in every case.
		RubriqueBean rubriqueBlog = serviceRubrique.getRubriqueByCode(blog.getCode());
		if (rubriqueBlog != null && rubriqueBlog.getIdBandeau() != null) {
			infoBean.set("ID_BANDEAU", rubriqueBlog.getIdBandeau().toString());
		}
		infoBean.set("LISTE_BANDEAUX", MediaUtils.getMediasAsMap(serviceMedia.getByTypeAndTypeMedia("photo", "0100")));
		ControleurUniv.preparerPRINCIPAL(infoBean, blog, this);
	}

	protected void alimenterDonneesFiche() throws Exception {
		blog.setTitre((String)infoBean.get("TITRE"));
		blog.setDescription((String)infoBean.get("DESCRIPTION"));
		blog.setThematique((String)infoBean.get("THEMATIQUE"));
		blog.setArchivage((String)infoBean.get("ARCHIVAGE"));
		blog.setCodeRubrique((String)infoBean.get("CODE_RUBRIQUE"));
		blog.setCodeRattachement((String)infoBean.get("CODE_RATTACHEMENT"));
	}

	protected void traiterPRINCIPAL() throws Exception {
		ServiceRubrique serviceRubrique = ServiceManager.getServiceForBean(RubriqueBean.class);
		if (infoBean.getEtatObjet().equals("CREATION")) {
			blog.init();
		} else {
			blog.setIdBlog(new Long(infoBean.getString("ID_BLOG")));
			blog.retrieve();
		}
		// These locals carry the save decisions past ControleurUniv.traiterPRINCIPAL to the
		// section creation below; outside ENREGISTRER they stay null or false, so no section is
		// created.
		Long idBandeau = null;
		boolean isNewBlog = false;
		String blogBaseSlug = null;
		if(action.equals("ONGLET")){
			infoBean.set("SOUS_ONGLET",infoBean.getString("SOUS_ONGLET_DEMANDE"));
		}else if(action.equals("ENREGISTRER")){
			// The parent section is checked before any data is copied; saving without
			// CODE_RUBRIQUE stops with an application error.
			if (StringUtils.isEmpty((String) infoBean.get("CODE_RUBRIQUE"))) {
				throw new ErreurApplicative(BlogUtil.getMessage("BO.BLOG.SAISIE.RUBRIQUE_OBLIGATOIRE"));
			}
			alimenteDonneesCreation(blog, false);
			alimenterDonneesFiche();
			// A missing or empty ID_BANDEAU means no banner; any other value must parse as a long
			// or Long.valueOf throws.
			if(infoBean.get("ID_BANDEAU") != null && ((String) infoBean.get("ID_BANDEAU")).length() > 0) {
				idBandeau = Long.valueOf((String) infoBean.get("ID_BANDEAU"));
			}

			// Preview requests (APERCU "1") never create or update a section. Otherwise a blank
			// blog code, or one with no section, triggers creation. If generateSlug turns the
			// display label into s and SLUG is empty, SLUG becomes "s-blog" while the new section
			// keeps s.
			if(!"1".equals(infoBean.getString("APERCU")) && (!RubriqueUtil.exists(blog.getCode()) || StringUtils.isBlank(blog.getCode()))){
				logger.debug("- rubrique de blog absente : création à la volée...");
				isNewBlog = true;
				blogBaseSlug = ServiceUrl.generateSlug(blog.getLibelleAffichable());
				if(StringUtils.isEmpty(infoBean.getString("SLUG"))) {
					infoBean.set("SLUG", blogBaseSlug + "-blog");
				}
			} else {
				RubriqueBean rubriqueBlog = serviceRubrique.getRubriqueByCode(blog.getCode());
				// An existing section gets the new banner, saved at once.
				if (rubriqueBlog != null && idBandeau != null) {
					rubriqueBlog.setIdBandeau(idBandeau);
					serviceRubrique.save(rubriqueBlog);
				}
			}
			logger.debug("< ACTION_ENREGISTRER : rubrique de blog OK");
		}	
		// The blog is processed before the section is created, so the section is built from the
		// blog as it stands after this call.
		ecranLogique = ControleurUniv.traiterPRINCIPAL(infoBean, blog, this);

		if(isNewBlog) {
			// The new section gets an empty set for the second argument and a home page that shows
			// this blog.
			serviceRubrique.saveRubriqueAvecPageAccueil(getNewSectionBlogBean(idBandeau, blogBaseSlug), SetUtils.emptySet(), getSectionHomeBean());
			logger.debug("- rubrique de blog créée");
		}
		// Front-office entry always ends on the confirmation screen, overriding ControleurUniv's
		// choice, so etat is never set to 2 in that case.
		if(infoBean.get("SAISIE_FRONT") != null){
			ecranLogique = ECRAN_CONFIRMATION;
		}
		if (ecranLogique.length() == 0) {
			etat = 2;
		}
	}

	/**
	 * Construction d'un objet rubrique virtuelle associé au blog.
	 * Le code de cette rubrique est celui du blog, ou, si le blog n'en a pas, <br/>
	 * un code dérivé de l'horodatage courant.
	 *
	 * @return {@link RubriqueBean} de catégorie 'HIDDEN'
	 */
	private RubriqueBean getNewSectionBlogBean(Long idBandeau, String blogBaseSlug) {
		RubriqueBean rubriqueBlog = new RubriqueBean();
		if (StringUtils.isBlank(blog.getCode())) {
			//on limite le code au 8 derniers caractères
			String timeStamp = Long.toString(System.currentTimeMillis());
			// Keeps the last 8 digits of the clock value. For example, 1700000012345 has 13
			// digits, so substring(5, 13) gives "00012345".
			rubriqueBlog.setCode(timeStamp.substring(timeStamp.length() - 8, timeStamp.length()));
		} else {
			rubriqueBlog.setCode(blog.getCode());
		}
		//titre du blog tronqué et encadré de [] dans le libellé de la rubrique
		rubriqueBlog.setIntitule("Blog [" + StringUtils.abbreviate(blog.getTitre(), 248) + "]");
		rubriqueBlog.setNomOnglet(StringUtils.abbreviate(blog.getTitre(), 64));
		// The section sits under the parent section chosen on the form and takes the base slug
		// without the "-blog" suffix.
		rubriqueBlog.setCategorie("HIDDEN");
		rubriqueBlog.setCodeRubriqueMere(blog.getCodeRubrique());
		rubriqueBlog.setLangue(blog.getLangue());
		if (idBandeau != null) {
			rubriqueBlog.setIdBandeau(idBandeau);
		}
		rubriqueBlog.setSlug(blogBaseSlug);
		return rubriqueBlog;
	}

	/**
	 * Construction d'un {@link AccueilRubriqueBean} pour le blog courant
	 *
	 * @return {@link AccueilRubriqueBean}
	 *
	 * @throws IOException Si l'encodage JSON de la page d'accueil échoue
	 */
	private AccueilRubriqueBean getSectionHomeBean() throws IOException {
		// The descriptor names the blog by code and language with object "blog". It is stored as
		// JSON and also determines the section's page type through PageAccueilRubriqueManager.
		BeanFichePageAccueil beanFichePageTete = new BeanFichePageAccueil();
		beanFichePageTete.setCode(blog.getCode());
		beanFichePageTete.setLangue(blog.getLangue());
		beanFichePageTete.setObjet("blog");

		AccueilRubriqueBean accueilRubriqueBlog = new AccueilRubriqueBean();
		accueilRubriqueBlog.setPageAccueil(CodecJSon.encodeObjectToJSonInString(beanFichePageTete));
		accueilRubriqueBlog.setTypeRubrique(PageAccueilRubriqueManager.getInstance().getTypePageAcceuilParBeanPageAccueil(beanFichePageTete));
		return accueilRubriqueBlog;
	}
}
