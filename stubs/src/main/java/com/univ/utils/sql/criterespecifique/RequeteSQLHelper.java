// Stand-in for the host portal: SQL builder, the request on a fiche's table.
package com.univ.utils.sql.criterespecifique;

import com.jsbsoft.jtf.database.OMContext;
import com.univ.objetspartages.om.AbstractFicheRestriction;
import com.univ.utils.sql.RequeteSQL;
import com.univ.utils.sql.clause.ClauseWhere;

import org.apache.commons.lang3.StringUtils;

public class RequeteSQLHelper {

    public static RequeteSQL getRequeteGenerique(ClauseWhere where, OMContext ctx, AbstractFicheRestriction<?> fiche, String codeRubrique) {
        if (StringUtils.isNotEmpty(codeRubrique)) {
            where.and(ConditionHelper.egalVarchar("T1.CODE_RUBRIQUE", codeRubrique));
        }
        return new RequeteSQL(fiche.getClass().getSimpleName().toUpperCase(), where);
    }
}
