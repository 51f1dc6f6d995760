package com.ixtevo.blog.dao.impl;

import com.ixtevo.blog.bean.ArticleBlogBean;
import com.univ.objetspartages.dao.AbstractFicheDAO;

/**
 * DAO pour le bean {@link ArticleBlogBean}
 */
public class ArticleBlogDAO extends AbstractFicheDAO<ArticleBlogBean> {
    {
        // Instance initializer sets the table name before any inherited query runs, so every
        // select of this DAO targets ARTICLEBLOG.
        this.tableName = "ARTICLEBLOG";
    }
}
