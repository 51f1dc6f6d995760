// Stand-in for the host portal: a content type: name, code and fiche class.
package com.kportal.extension;

public class ObjetExtension {

    public final String nom;

    public final String code;

    public final Class<?> classe;

    public ObjetExtension(String nom, String code, Class<?> classe) {
        this.nom = nom;
        this.code = code;
        this.classe = classe;
    }
}
