/*
 * Checks the extension's slug migration on an in-memory H2 database in MySQL mode. The host schema
 * is first created with Flyway from classpath:db/portail and META rows are inserted. The
 * extension's Spring context is then started, so its own Flyway migrates the same database. The
 * assertions show the outcome: rows with object code 9120 or 9130 and a null or empty slug get one
 * built from their label, an existing slug is kept, and a row with another object code stays null.
 */
package com.ixtevo.blog.migration;

import org.flywaydb.core.Flyway;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

import static org.junit.jupiter.api.Assertions.*;

class AlimentationSlugTest {

    @Test
    void migrationDesSlugs() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the
        // inserted rows are still there when the context below opens its own.
        DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:migration;MODE=MySQL;DB_CLOSE_DELAY=-1", "sa", "");
        Flyway.configure().dataSource(dataSource).locations("classpath:db/portail").load().migrate();
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        String insert = "insert into META (META_CODE_OBJET, META_ID_FICHE, META_LIBELLE_FICHE, META_SLUG) values (?, ?, ?, ?)";
        jdbc.update(insert, "9120", 1, "Été à Paris", null);
        jdbc.update(insert, "9130", 2, "Nuit d'hiver", "");
        jdbc.update(insert, "9130", 3, "Déjà fait", "mon-slug");
        jdbc.update(insert, "0015", 4, "Autre objet", null);

        // la Flyway de l'extension, telle que son contexte la déclare, sur cette base
        GenericXmlApplicationContext contexte = new GenericXmlApplicationContext();
        contexte.load("classpath:blog-context.xml");
        contexte.getBeanFactory().registerSingleton("dataSource", dataSource);
        contexte.getBeanFactory().registerSingleton("flyway", new Object());
        // refresh builds the beans from blog-context.xml, which is when the extension's migrations
        // run. Closing right away is enough, because the assertions read through jdbc.
        contexte.refresh();
        contexte.close();

        assertEquals(1539600558, jdbc.queryForObject("select \"checksum\" from \"blog_schema_history\" where \"version\" = '1.8.0.1'", Integer.class));
        // Accents are dropped and spaces and apostrophes become hyphens: "Été à Paris" gives
        // "ete-a-paris" and "Nuit d'hiver" gives "nuit-d-hiver".
        assertEquals("ete-a-paris", jdbc.queryForObject("select META_SLUG from META where META_ID_FICHE = 1", String.class));
        assertEquals("nuit-d-hiver", jdbc.queryForObject("select META_SLUG from META where META_ID_FICHE = 2", String.class));
        assertEquals("mon-slug", jdbc.queryForObject("select META_SLUG from META where META_ID_FICHE = 3", String.class));
        assertNull(jdbc.queryForObject("select META_SLUG from META where META_ID_FICHE = 4", String.class));
    }
}
