/*
 * Service for blog article records, inheriting all its behaviour from the generic record service
 * built on the article bean and its DAO.
 */
package com.ixtevo.blog.service;

import com.ixtevo.blog.bean.ArticleBlogBean;
import com.ixtevo.blog.dao.impl.ArticleBlogDAO;
import com.ixtevo.service.impl.ServiceFiche;
import com.univ.objetspartages.view.model.FicheDefaultViewModel;

public class ServiceArticleBlog extends ServiceFiche<ArticleBlogBean, ArticleBlogDAO, FicheDefaultViewModel> {}
