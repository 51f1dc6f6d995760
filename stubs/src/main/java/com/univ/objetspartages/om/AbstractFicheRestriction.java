// Stand-in for the host portal: a content type's fiche over its bean.
package com.univ.objetspartages.om;

import com.ixtevo.service.impl.ServiceFiche;
import com.ixtevo.service.impl.ServiceManager;
import com.jsbsoft.jtf.database.OMContext;
import com.univ.objetspartages.bean.AbstractFicheBean;
import com.univ.objetspartages.bean.MetatagBean;
import com.univ.objetspartages.util.MetatagUtils;

import java.util.Iterator;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.core.GenericTypeResolver;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

public abstract class AbstractFicheRestriction<T extends AbstractFicheBean> {

    protected T persistenceBean;

    protected OMContext ctx;

    private Iterator<T> resultats;

    @SuppressWarnings("unchecked")
    public void init() {
        persistenceBean = (T) BeanUtils.instantiateClass(GenericTypeResolver.resolveTypeArgument(getClass(), AbstractFicheRestriction.class));
        persistenceBean.setId(0L);
    }

    public T getPersistanceBean() { return persistenceBean; }

    public Long getId() { return persistenceBean.getId(); }

    public void setId(Long id) { persistenceBean.setId(id); }

    public String getCode() { return persistenceBean.getCode(); }

    public void setCode(String code) { persistenceBean.setCode(code); }

    public String getLangue() { return persistenceBean.getLangue(); }

    public void setLangue(String langue) { persistenceBean.setLangue(langue); }

    public String getEtatObjet() { return persistenceBean.getEtatObjet(); }

    public void setEtatObjet(String etatObjet) { persistenceBean.setEtatObjet(etatObjet); }

    public String getTitre() { return persistenceBean.getTitre(); }

    public void setTitre(String titre) { persistenceBean.setTitre(titre); }

    public String getCodeRubrique() { return persistenceBean.getCodeRubrique(); }

    public void setCodeRubrique(String codeRubrique) { persistenceBean.setCodeRubrique(codeRubrique); }

    public String getCodeRattachement() { return persistenceBean.getCodeRattachement(); }

    public void setCodeRattachement(String codeRattachement) { persistenceBean.setCodeRattachement(codeRattachement); }

    public void setCodeRedacteur(String codeRedacteur) { persistenceBean.setCodeRedacteur(codeRedacteur); }

    public ServiceFiche<T, ?, ?> getServiceFiche() {
        return ServiceManager.getServiceForBean(persistenceBean.getClass());
    }

    public int selectCodeLangueEtat(String code, String langue, String etat) throws Exception {
        return resultats(getServiceFiche().getDao().selectPar("CODE", code, "LANGUE", langue, "ETAT_OBJET", etat));
    }

    public int select(String requete) throws Exception {
        return resultats(getServiceFiche().getDao().select(requete, new MapSqlParameterSource()));
    }

    private int resultats(List<T> liste) {
        resultats = liste.iterator();
        return liste.size();
    }

    public boolean nextItem() {
        if (resultats == null || !resultats.hasNext()) {
            return false;
        }
        persistenceBean = resultats.next();
        return true;
    }

    public void retrieve() throws Exception {
        persistenceBean = getServiceFiche().getById(getId());
    }

    public void save() throws Exception {
        getServiceFiche().save(persistenceBean);
    }

    public String getLibelleAffichable() {
        return getTitre();
    }

    public InfosRubriques getInfosRubrique() {
        return new InfosRubriques(getCodeRubrique());
    }

    public MetatagBean getMeta() throws Exception {
        return MetatagUtils.lireMeta(this);
    }

    public String getReferences() {
        return getServiceFiche().getReferences(persistenceBean);
    }

    public abstract int traiterRequete(String requete) throws Exception;
}
