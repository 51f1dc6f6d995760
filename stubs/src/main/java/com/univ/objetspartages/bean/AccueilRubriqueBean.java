// Stand-in for the host portal: a section's home page.
package com.univ.objetspartages.bean;

public class AccueilRubriqueBean {

    private String pageAccueil;

    private String typeRubrique;

    public String getPageAccueil() { return pageAccueil; }

    public void setPageAccueil(String pageAccueil) { this.pageAccueil = pageAccueil; }

    public String getTypeRubrique() { return typeRubrique; }

    public void setTypeRubrique(String typeRubrique) { this.typeRubrique = typeRubrique; }
}
