// Stand-in for the host portal: the META row of a content.
package com.univ.objetspartages.bean;

import java.util.Date;

public class MetatagBean {

    private Long id;

    private String metaCodeObjet;

    private Long metaIdFiche;

    private String metaLibelleFiche;

    private Date metaDateMiseEnLigne;

    private String metaSlug;

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getMetaCodeObjet() { return metaCodeObjet; }

    public void setMetaCodeObjet(String metaCodeObjet) { this.metaCodeObjet = metaCodeObjet; }

    public Long getMetaIdFiche() { return metaIdFiche; }

    public void setMetaIdFiche(Long metaIdFiche) { this.metaIdFiche = metaIdFiche; }

    public String getMetaLibelleFiche() { return metaLibelleFiche; }

    public void setMetaLibelleFiche(String metaLibelleFiche) { this.metaLibelleFiche = metaLibelleFiche; }

    public Date getMetaDateMiseEnLigne() { return metaDateMiseEnLigne; }

    public void setMetaDateMiseEnLigne(Date metaDateMiseEnLigne) { this.metaDateMiseEnLigne = metaDateMiseEnLigne; }

    public String getMetaSlug() { return metaSlug; }

    public void setMetaSlug(String metaSlug) { this.metaSlug = metaSlug; }
}
