// Stand-in for the host portal: SQL builder, a condition.
package com.univ.utils.sql.condition;

public class Condition {

    private final String sql;

    public Condition(String sql) {
        this.sql = sql;
    }

    public String formater() {
        return sql;
    }
}
