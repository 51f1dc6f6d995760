// Stand-in for the host portal: SQL builder, a select on a table as T1.
package com.univ.utils.sql;

import com.univ.utils.sql.clause.ClauseLimit;
import com.univ.utils.sql.clause.ClauseOrderBy;
import com.univ.utils.sql.clause.ClauseWhere;

public class RequeteSQL {

    private final String table;

    private final ClauseWhere where;

    private final StringBuilder jointures = new StringBuilder();

    private ClauseOrderBy orderBy = new ClauseOrderBy();

    private ClauseLimit limit = new ClauseLimit(0);

    public RequeteSQL(String table, ClauseWhere where) {
        this.table = table;
        this.where = where;
    }

    public void join(String jointure) {
        jointures.append(jointure);
    }

    public void orderBy(ClauseOrderBy orderBy) {
        this.orderBy = orderBy;
    }

    public void limit(ClauseLimit limit) {
        this.limit = limit;
    }

    public String formaterRequete() {
        return "SELECT DISTINCT T1.* FROM `" + table + "` T1" + jointures + where.formater() + orderBy.formater() + limit.formater();
    }
}
