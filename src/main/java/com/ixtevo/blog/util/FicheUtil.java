/*
 * Checks whether a record with a given code, language and state exists in the table named after
 * its object type. The shorter overloads fill in defaults: first the index of the default locale
 * as the language, then the online state. Each one delegates to the four-argument query.
 */
package com.ixtevo.blog.util;

import com.jsbsoft.jtf.core.LangueUtil;
import com.univ.objetspartages.om.EtatFiche;
import com.univ.utils.ContexteDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Classe utilitaire des fiches
 *
 */
public abstract class FicheUtil {

    public static boolean exists(String nomobjet, String code) throws Exception {
        return exists(nomobjet, code, Integer.toString(LangueUtil.getIndiceLocale(LangueUtil.getDefaultLocale())));
    }

    public static boolean exists(String nomobjet, String code, String langue) throws Exception {
        // The state defaults to online.
        return exists(nomobjet, code, langue, EtatFiche.EN_LIGNE.getEtat());
    }

    public static boolean exists(String nomobjet, String code, String langue, String etat) throws Exception {
        boolean alreadyExists = false;
        ResultSet rs = null;
        // The table name is upper-cased and joined into the SQL, while the code, language and
        // state are bound as VARCHAR parameters. One matching row is enough for true.
        String query = "select * from " + nomobjet.toUpperCase() + " where CODE = ? and LANGUE = ? and ETAT_OBJET = ?";
        try (ContexteDao ctxDao = new ContexteDao();
             PreparedStatement stmt = ctxDao.getConnection().prepareStatement(query)) {
            stmt.setObject(1, code, Types.VARCHAR);
            stmt.setObject(2, langue, Types.VARCHAR);
            stmt.setObject(3, etat, Types.VARCHAR);
            rs = stmt.executeQuery();
            if (rs.next()) {
                alreadyExists = true;
            }
        } finally {
            // This runs after try-with-resources has closed the statement and context. A close
            // failure is ignored so it cannot hide the result or an earlier exception.
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException sqlEx) {
            }
        }
        return alreadyExists;
    }
}
