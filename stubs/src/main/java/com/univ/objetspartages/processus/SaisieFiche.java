// Stand-in for the host portal: the entry process of a content type, one per request.
package com.univ.objetspartages.processus;

import com.jsbsoft.jtf.core.InfoBean;
import com.jsbsoft.jtf.core.LangueUtil;
import com.jsbsoft.jtf.database.OMContext;
import com.univ.objetspartages.om.AbstractFicheRestriction;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public abstract class SaisieFiche implements OMContext {

    protected InfoBean infoBean;

    protected int etat;

    protected String ecranLogique;

    protected String action;

    public SaisieFiche(InfoBean infoBean) {
        this.infoBean = infoBean;
    }

    @Override
    public Locale getLocale() {
        return LangueUtil.getLocale(infoBean.getString("LANGUE"));
    }

    protected abstract void preparerRECHERCHE() throws Exception;

    protected abstract void preparerPRINCIPAL() throws Exception;

    protected abstract void traiterPRINCIPAL() throws Exception;

    protected void traiterActionParDefaut(AbstractFicheRestriction<?> fiche) throws Exception {
        action = StringUtils.defaultString(infoBean.getString("ACTION"));
        ecranLogique = StringUtils.defaultString(infoBean.getString("ECRAN_LOGIQUE"));
        if (ecranLogique.isEmpty()) {
            if ("RECHERCHER".equals(action)) {
                preparerRECHERCHE();
            } else if ("AJOUTER".equals(action)) {
                infoBean.set("ETAT_OBJET", "CREATION");
                preparerPRINCIPAL();
            } else if ("MODIFIER".equals(action)) {
                infoBean.set("ETAT_OBJET", "MODIFICATION");
                fiche.setId(Long.valueOf(infoBean.getString("ID_FICHE")));
                fiche.retrieve();
                preparerPRINCIPAL();
            }
        } else if ("PRINCIPAL".equals(ecranLogique)) {
            traiterPRINCIPAL();
            // un changement d'onglet garde la saisie en cours
            if ("PRINCIPAL".equals(ecranLogique) && !"ONGLET".equals(action)) {
                preparerPRINCIPAL();
            }
        }
        infoBean.set("ECRAN_LOGIQUE", ecranLogique);
    }

    protected void alimenteDonneesCreation(AbstractFicheRestriction<?> fiche, boolean apercu) {
        if (StringUtils.isEmpty(fiche.getCode())) {
            fiche.setCode(infoBean.getString("CODE"));
        }
        fiche.setLangue(StringUtils.defaultIfEmpty(infoBean.getString("LANGUE"), "0"));
        fiche.setCodeRedacteur(infoBean.getString("CODE_REDACTEUR"));
    }
}
