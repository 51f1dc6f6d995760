/*
 * Looks up a single blog record by publication state, rubric code and language. The query is built
 * from the inherited column list and table name, run through the inherited select, and reduced to
 * one bean or null.
 */
package com.ixtevo.blog.dao.impl;

import com.ixtevo.blog.bean.BlogBean;
import com.univ.objetspartages.dao.AbstractFicheDAO;

import java.sql.Types;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * DAO pour le bean {@link BlogBean}
 */
public class BlogDAO extends AbstractFicheDAO<BlogBean> {
    private static final Logger LOG = LoggerFactory.getLogger(BlogDAO.class);

    {
        this.tableName = "BLOG";
    }

    /**
     * Rechercher blog
     */
    public BlogBean selectByCodeRubriqueLangueEtat(String codeRubrique, String langue, String etat) {
        // Fills columnsNameForRequest, which the query string below reads, so this call must come
        // first.
        initColumns();

        MapSqlParameterSource parameterSource = new MapSqlParameterSource();
        String request = " WHERE T1.ETAT_OBJET = :etat AND T1.CODE_RUBRIQUE = :codeRubrique AND T1.LANGUE = :langue";
        parameterSource.addValue("etat", etat, Types.VARCHAR);
        parameterSource.addValue("codeRubrique", codeRubrique, Types.VARCHAR);
        parameterSource.addValue("langue", langue, Types.VARCHAR);

        // Backticks quote the table name, giving for example "select DISTINCT <columns> from
        // `BLOG` T1  WHERE ...".
        String query = String.format("select DISTINCT %s from `%s` T1 ", columnsNameForRequest, tableName) + request;
        List<BlogBean> listBlogBean = select(query, parameterSource);
        // Returns null when no row matches, so callers must handle a missing blog.
        if (listBlogBean == null || listBlogBean.isEmpty()) {
            return null;
        }
        // Duplicates are only logged; without an ORDER BY, which row comes first depends on the
        // database.
        if (listBlogBean.size() > 1) {
            LOG.warn(String.format("Plusieurs blogs pour la rubrique ayant pour code, %s", codeRubrique));
        }
        return listBlogBean.get(0);
    }
}
