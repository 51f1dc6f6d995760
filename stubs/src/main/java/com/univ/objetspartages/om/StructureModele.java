// Stand-in for the host portal: a structure.
package com.univ.objetspartages.om;

public class StructureModele {

    private String code;

    private String langue;

    private String libelle;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getLangue() { return langue; }

    public void setLangue(String langue) { this.langue = langue; }

    public String getLibelle() { return libelle; }

    public void setLibelle(String libelle) { this.libelle = libelle; }
}
