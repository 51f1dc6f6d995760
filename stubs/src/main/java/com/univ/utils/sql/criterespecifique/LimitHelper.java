// Stand-in for the host portal: SQL builder, the limit of a request.
package com.univ.utils.sql.criterespecifique;

import com.jsbsoft.jtf.database.OMContext;
import com.univ.utils.sql.clause.ClauseLimit;

import org.apache.commons.lang3.math.NumberUtils;

public class LimitHelper {

    public static ClauseLimit ajouterCriteresLimitesEtOptimisation(OMContext ctx, String nombre) {
        return new ClauseLimit(NumberUtils.toInt(nombre));
    }
}
