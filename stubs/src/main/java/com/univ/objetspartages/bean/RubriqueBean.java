// Stand-in for the host portal: a section.
package com.univ.objetspartages.bean;

public class RubriqueBean {

    private Long id;

    private String code;

    private String langue;

    private String intitule;

    private String nomOnglet;

    private String categorie;

    private String codeRubriqueMere;

    private Long idBandeau;

    private String slug;

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getLangue() { return langue; }

    public void setLangue(String langue) { this.langue = langue; }

    public String getIntitule() { return intitule; }

    public void setIntitule(String intitule) { this.intitule = intitule; }

    public String getNomOnglet() { return nomOnglet; }

    public void setNomOnglet(String nomOnglet) { this.nomOnglet = nomOnglet; }

    public String getCategorie() { return categorie; }

    public void setCategorie(String categorie) { this.categorie = categorie; }

    public String getCodeRubriqueMere() { return codeRubriqueMere; }

    public void setCodeRubriqueMere(String codeRubriqueMere) { this.codeRubriqueMere = codeRubriqueMere; }

    public Long getIdBandeau() { return idBandeau; }

    public void setIdBandeau(Long idBandeau) { this.idBandeau = idBandeau; }

    public String getSlug() { return slug; }

    public void setSlug(String slug) { this.slug = slug; }
}
