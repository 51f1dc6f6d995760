// Stand-in for the host portal: SQL builder, the operators.
package com.univ.utils.sql;

public enum Operateur {
    EQUALS("="), LIKE("LIKE"), GREATER_EQUALS(">="), LESS_EQUALS("<=");

    public final String symbole;

    Operateur(String symbole) {
        this.symbole = symbole;
    }
}
