// Stand-in for the host portal: SQL builder, the WHERE clause, conditions joined by AND.
package com.univ.utils.sql.clause;

import com.univ.utils.sql.condition.Condition;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ClauseWhere {

    private final List<Condition> conditions = new ArrayList<>();

    public void setPremiereCondition(Condition condition) {
        conditions.add(0, condition);
    }

    public void and(Condition condition) {
        conditions.add(condition);
    }

    public String formater() {
        return conditions.isEmpty() ? "" : conditions.stream().map(Condition::formater).collect(Collectors.joining(" AND ", " WHERE ", ""));
    }
}
