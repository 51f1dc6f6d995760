// Stand-in for the host portal: SQL builder, the LIMIT clause; 0 for none.
package com.univ.utils.sql.clause;

public class ClauseLimit {

    private final int nombre;

    public ClauseLimit(int nombre) {
        this.nombre = nombre;
    }

    public String formater() {
        return nombre > 0 ? " LIMIT " + nombre : "";
    }
}
