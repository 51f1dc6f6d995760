// Stand-in for the host portal: SQL builder, conditions joined by OR.
package com.univ.utils.sql.condition;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ConditionList extends Condition {

    private final List<Condition> conditions = new ArrayList<>();

    public ConditionList() {
        super("");
    }

    public void setPremiereCondtion(Condition condition) {
        conditions.add(0, condition);
    }

    public void or(Condition condition) {
        conditions.add(condition);
    }

    @Override
    public String formater() {
        return conditions.stream().map(Condition::formater).collect(Collectors.joining(" OR ", "(", ")"));
    }
}
