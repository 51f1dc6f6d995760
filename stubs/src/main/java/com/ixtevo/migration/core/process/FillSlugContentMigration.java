// Stand-in for the host portal: fills the slugs of META rows.
package com.ixtevo.migration.core.process;

import com.univ.url.service.ServiceUrl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class FillSlugContentMigration {

    protected void defineContentsSlug(Connection connection, String[] codesObjet) {
        try (PreparedStatement lecture = connection.prepareStatement("select ID_META, META_LIBELLE_FICHE from META where META_CODE_OBJET = ? and (META_SLUG is null or META_SLUG = '')");
             PreparedStatement ecriture = connection.prepareStatement("update META set META_SLUG = ? where ID_META = ?")) {
            for (String code : codesObjet) {
                lecture.setString(1, code);
                try (ResultSet rs = lecture.executeQuery()) {
                    while (rs.next()) {
                        ecriture.setString(1, ServiceUrl.generateSlug(rs.getString(2)));
                        ecriture.setLong(2, rs.getLong(1));
                        ecriture.executeUpdate();
                    }
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
