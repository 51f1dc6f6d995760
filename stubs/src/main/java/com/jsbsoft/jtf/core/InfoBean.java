// Stand-in for the host portal: the request's data, a map.
package com.jsbsoft.jtf.core;

import java.util.HashMap;

public class InfoBean extends HashMap<String, Object> {

    public void set(String nom, Object valeur) {
        put(nom, valeur);
    }

    public String getString(String nom) {
        Object valeur = get(nom);
        return valeur == null ? null : valeur.toString();
    }

    public String getEtatObjet() {
        return getString("ETAT_OBJET");
    }
}
