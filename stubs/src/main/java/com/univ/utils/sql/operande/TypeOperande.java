// Stand-in for the host portal: SQL builder, how an operand is written (escaped unless NON_ECHAPABLE).
package com.univ.utils.sql.operande;

import java.text.SimpleDateFormat;
import java.util.Date;

public enum TypeOperande {
    NON_ECHAPABLE, VARCHAR, DATE;

    public String formater(Object valeur) {
        if (this == NON_ECHAPABLE) {
            return String.valueOf(valeur);
        }
        String texte = this == DATE ? new SimpleDateFormat("yyyy-MM-dd").format((Date) valeur) : String.valueOf(valeur);
        return "'" + texte.replace("'", "''") + "'";
    }
}
