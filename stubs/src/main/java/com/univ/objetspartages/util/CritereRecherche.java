// Stand-in for the host portal: a search criterion.
package com.univ.objetspartages.util;

public class CritereRecherche {

    private final String nom;

    private final String valeur;

    private final String libelle;

    public CritereRecherche(String nom, String valeur, String libelle) {
        this.nom = nom;
        this.valeur = valeur;
        this.libelle = libelle;
    }

    public String getNom() { return nom; }

    public String getValeur() { return valeur; }
}
