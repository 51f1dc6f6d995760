/*
 * Drives the entry form for one blog article. traiterAction sets the object code and tab name,
 * creates a fresh Articleblog and hands it to the inherited default handling. The article field is
 * state shared by all methods of one request. preparerPRINCIPAL copies the article into infoBean
 * for display. traiterPRINCIPAL rebuilds or reloads the article and, on save, copies the form back
 * with alimenterDonneesFiche before ControleurUniv.traiterPRINCIPAL picks the next screen.
 */
package com.ixtevo.blog.processus;

import com.jsbsoft.jtf.core.InfoBean;
import com.jsbsoft.jtf.core.LangueUtil;
import com.ixtevo.blog.om.Articleblog;
import com.ixtevo.blog.om.Blog;
import com.ixtevo.service.impl.ServiceManager;
import com.univ.objetspartages.bean.RubriqueBean;
import com.univ.objetspartages.om.StructureModele;
import com.univ.objetspartages.processus.ControleurUniv;
import com.univ.objetspartages.processus.SaisieFiche;
import com.univ.objetspartages.services.ServiceRubrique;
import com.univ.objetspartages.services.ServiceStructure;

public class SaisieArticleblog extends SaisieFiche {

	private static final String ECRAN_RECHERCHE = "RECHERCHE";

	private static final String ECRAN_PRINCIPAL = "PRINCIPAL";

	private static final String ECRAN_CONFIRMATION = "CONFIRMATION";

	/**
	 * Replaced by a new, initialised instance at the start of every traiterAction, so no article
	 * carries over between requests.
	 */
	private Articleblog articleblog = null;

	public SaisieArticleblog(InfoBean infoBean) {
		super(infoBean);
	}

	/**
	 * Returns true only when etat is 2 after the default handling; traiterPRINCIPAL sets that when
	 * ControleurUniv returns an empty screen name.
	 */
	public boolean traiterAction() throws Exception {
		infoBean.set("CODE_OBJET","9130");
		articleblog = new Articleblog();
		articleblog.init();
		traiterActionParDefaut(articleblog);
		infoBean.set("NOM_ONGLET","articleblog");
		if (etat == 2) {
			return true;
		}
		return false;
	}

	protected void preparerRECHERCHE() throws Exception {
		ecranLogique = ECRAN_RECHERCHE;
		infoBean.set("LISTE_LANGUES", LangueUtil.getListeLangues(getLocale()));
	}

	protected void preparerPRINCIPAL() throws Exception {
		ecranLogique = ECRAN_PRINCIPAL;
		// The id must be non-null here because toString is called on it; traiterPRINCIPAL parses
		// this same key back with new Long on the next request.
		infoBean.set("ID_ARTICLEBLOG",articleblog.getIdArticleblog().toString());
		infoBean.set("TITRE",articleblog.getTitre());
		infoBean.set("CHAPEAU",articleblog.getChapeau());
		infoBean.set("CONTENU",articleblog.getContenu());
		infoBean.set("KEYWORDS",articleblog.getKeywords());
		infoBean.set("CODE_RUBRIQUE",articleblog.getCodeRubrique());
		ServiceRubrique serviceRubrique = ServiceManager.getServiceForBean(RubriqueBean.class);
		RubriqueBean rubriqueBean = serviceRubrique.getRubriqueByCode (articleblog.getCodeRubrique());
		// Falls back to an empty label when no section matches the code, so the form never
		// receives null.
		String rubriqueLabel="";
		if (rubriqueBean!=null){
			rubriqueLabel = rubriqueBean.getIntitule();
		}
		infoBean.set("LIBELLE_CODE_RUBRIQUE",rubriqueLabel);
		infoBean.set("CODE_RATTACHEMENT",articleblog.getCodeRattachement());
		ServiceStructure serviceStructure = ServiceManager.getServiceForBean(StructureModele.class);
		infoBean.set("LIBELLE_CODE_RATTACHEMENT",serviceStructure.getDisplayableLabel(articleblog.getCodeRattachement(), articleblog.getLangue()));
		infoBean.set("LIBELLE_AFFICHABLE",articleblog.getLibelleAffichable());
		// The sub-tab is forced to PRINCIPAL only for back-office entry; with SAISIE_FRONT set,
		// any existing value is kept.
		if(infoBean.get("SAISIE_FRONT") == null)infoBean.set("SOUS_ONGLET","PRINCIPAL");
		infoBean.set("LISTE_BLOGS", Blog.getBlogs(this)) ;
		ControleurUniv.preparerPRINCIPAL(infoBean, articleblog, this);
	}

	/**
	 * Only these six editable fields are copied from the form; no other article field is set here.
	 */
	protected void alimenterDonneesFiche() throws Exception {
		articleblog.setTitre((String)infoBean.get("TITRE"));
		articleblog.setChapeau((String)infoBean.get("CHAPEAU"));
		articleblog.setContenu((String)infoBean.get("CONTENU"));
		articleblog.setKeywords((String)infoBean.get("KEYWORDS"));
		articleblog.setCodeRubrique(infoBean.getString("CODE_RUBRIQUE"));
		articleblog.setCodeRattachement(infoBean.getString("CODE_RATTACHEMENT"));
	}

	protected void traiterPRINCIPAL() throws Exception {
		// A creation starts from an empty article; any other state reloads the stored one by
		// ID_ARTICLEBLOG, so a missing or non-numeric id throws here.
		if (infoBean.getEtatObjet().equals("CREATION")) {
			articleblog.init();
		} else {
			articleblog.setIdArticleblog(new Long(infoBean.getString("ID_ARTICLEBLOG")));
			articleblog.retrieve();
		}
		// ONGLET only switches the visible sub-tab. ENREGISTRER applies creation data first and
		// the form fields second, so the form values win. Other actions change neither.
		if(action.equals("ONGLET")){
			infoBean.set("SOUS_ONGLET",infoBean.getString("SOUS_ONGLET_DEMANDE"));
		}else if(action.equals("ENREGISTRER")){
			alimenteDonneesCreation(articleblog, false);
			alimenterDonneesFiche();
		}
		ecranLogique = ControleurUniv.traiterPRINCIPAL(infoBean, articleblog, this);
		// Front-office entry clears the redirect URL and points OBJET and CODE at the article's
		// parent blog, so getBlog() must return a blog here.
		if(infoBean.get("SAISIE_FRONT") != null){
			infoBean.set("URL_REDIRECT","");
			infoBean.set("OBJET", "blog");
			infoBean.set("CODE",articleblog.getBlog().getCode());
		}
		// An empty screen name means no further screen; etat 2 makes traiterAction return true.
		if (ecranLogique.length() == 0) {
			etat = 2;
		}
	}
}
