// Stand-in for the host portal: SQL builder, the ORDER BY clause.
package com.univ.utils.sql.clause;

import java.util.StringJoiner;

public class ClauseOrderBy {

    public enum SensDeTri {
        ASC, DESC
    }

    private final StringJoiner tris = new StringJoiner(", ", " ORDER BY ", "").setEmptyValue("");

    public void orderBy(String colonne, SensDeTri sens) {
        tris.add(colonne + " " + sens);
    }

    public String formater() {
        return tris.toString();
    }
}
