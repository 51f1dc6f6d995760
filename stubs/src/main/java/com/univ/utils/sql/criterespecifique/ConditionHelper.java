// Stand-in for the host portal: SQL builder, common conditions.
package com.univ.utils.sql.criterespecifique;

import com.univ.utils.sql.Operateur;
import com.univ.utils.sql.condition.Condition;
import com.univ.utils.sql.operande.TypeOperande;

import java.util.StringJoiner;

import org.apache.commons.lang3.StringUtils;

public class ConditionHelper {

    public static Condition genericCondition(Object operande1, TypeOperande type1, Object operande2, TypeOperande type2, Operateur operateur) {
        return new Condition(type1.formater(operande1) + " " + operateur.symbole + " " + type2.formater(operande2));
    }

    public static Condition egalVarchar(String colonne, String valeur) {
        return genericCondition(colonne, TypeOperande.NON_ECHAPABLE, valeur, TypeOperande.VARCHAR, Operateur.EQUALS);
    }

    public static Condition getConditionStructure(String colonne, String code) {
        return egalVarchar(colonne, code);
    }

    /** Chaque mot, sans casse. */
    public static Condition rechercheMots(String colonne, String texte) {
        StringJoiner mots = new StringJoiner(" AND ", "(", ")");
        for (String mot : StringUtils.split(texte)) {
            mots.add(genericCondition("UPPER(" + colonne + ")", TypeOperande.NON_ECHAPABLE, "%" + mot.toUpperCase() + "%", TypeOperande.VARCHAR, Operateur.LIKE).formater());
        }
        return new Condition(mots.toString());
    }
}
