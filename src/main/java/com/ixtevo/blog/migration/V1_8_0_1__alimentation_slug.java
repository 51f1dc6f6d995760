/*
 * Flyway Java migration that computes content slugs by passing two object codes to the inherited
 * defineContentsSlug on the migration's connection.
 */
package com.ixtevo.blog.migration;

import com.ixtevo.migration.core.process.FillSlugContentMigration;

import java.sql.Connection;

import org.flywaydb.core.api.migration.MigrationChecksumProvider;
import org.flywaydb.core.api.migration.jdbc.JdbcMigration;

/**
 * Migration pour le calcul du slug des contenus
 */
public class V1_8_0_1__alimentation_slug extends FillSlugContentMigration implements JdbcMigration, MigrationChecksumProvider {
    @Override
    public Integer getChecksum() {
        // Fixed checksum reported to Flyway; changing it makes already-migrated databases see this
        // migration as modified.
        return 1539600558;
    }

    @Override
    public void migrate(Connection connection) {
        defineContentsSlug(connection, new String[]{"9120", "9130"});
    }
}
