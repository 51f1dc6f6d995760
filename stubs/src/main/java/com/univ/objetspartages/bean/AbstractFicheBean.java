// Stand-in for the host portal: the base bean of a content type.
package com.univ.objetspartages.bean;

public abstract class AbstractFicheBean {

    private Long id;

    private String code;

    private String langue;

    private String etatObjet;

    private String titre;

    private String codeRubrique;

    private String codeRattachement;

    private String codeRedacteur;

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getLangue() { return langue; }

    public void setLangue(String langue) { this.langue = langue; }

    public String getEtatObjet() { return etatObjet; }

    public void setEtatObjet(String etatObjet) { this.etatObjet = etatObjet; }

    public String getTitre() { return titre; }

    public void setTitre(String titre) { this.titre = titre; }

    public String getCodeRubrique() { return codeRubrique; }

    public void setCodeRubrique(String codeRubrique) { this.codeRubrique = codeRubrique; }

    public String getCodeRattachement() { return codeRattachement; }

    public void setCodeRattachement(String codeRattachement) { this.codeRattachement = codeRattachement; }

    public String getCodeRedacteur() { return codeRedacteur; }

    public void setCodeRedacteur(String codeRedacteur) { this.codeRedacteur = codeRedacteur; }
}
