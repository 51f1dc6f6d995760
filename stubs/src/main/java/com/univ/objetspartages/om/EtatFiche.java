// Stand-in for the host portal: the states of a content.
package com.univ.objetspartages.om;

public enum EtatFiche {
    EN_LIGNE("0003");

    private final String etat;

    EtatFiche(String etat) {
        this.etat = etat;
    }

    public String getEtat() {
        return etat;
    }
}
