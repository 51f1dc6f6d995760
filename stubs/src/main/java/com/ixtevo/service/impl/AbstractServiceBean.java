// Stand-in for the host portal: a service over the DAO of one bean class.
package com.ixtevo.service.impl;

import com.univ.objetspartages.dao.AbstractFicheDAO;

public abstract class AbstractServiceBean<B, D extends AbstractFicheDAO<B>> {

    protected D dao;

    public void setDao(D dao) {
        this.dao = dao;
    }

    public B getById(Long id) {
        return dao.getById(id);
    }

    public void save(B bean) {
        dao.save(bean);
    }
}
