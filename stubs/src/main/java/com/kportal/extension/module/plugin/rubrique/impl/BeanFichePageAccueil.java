// Stand-in for the host portal: a home page showing one content.
package com.kportal.extension.module.plugin.rubrique.impl;

public class BeanFichePageAccueil {

    private String code;

    private String langue;

    private String objet;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getLangue() { return langue; }

    public void setLangue(String langue) { this.langue = langue; }

    public String getObjet() { return objet; }

    public void setObjet(String objet) { this.objet = objet; }
}
