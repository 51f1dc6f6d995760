/*
 * Service for blog records that adds a lookup by section code and language and builds references
 * from the record's attachment code.
 */
package com.ixtevo.blog.service;

import com.ixtevo.blog.bean.BlogBean;
import com.ixtevo.blog.dao.impl.BlogDAO;
import com.ixtevo.service.impl.ServiceFiche;
import com.univ.objetspartages.om.EtatFiche;
import com.univ.objetspartages.view.model.FicheDefaultViewModel;
import com.univ.utils.FicheUnivMgr;

public class ServiceBlog extends ServiceFiche<BlogBean, BlogDAO, FicheDefaultViewModel> {

    /**
     * Only records in the online state are matched, so an offline blog for the same section and
     * language is not found.
     */
    public BlogBean getByCodeRubriqueLangue(final String codeRubrique, final String langue) {
        return dao.selectByCodeRubriqueLangueEtat(codeRubrique, langue, EtatFiche.EN_LIGNE.getEtat());
    }

    @Override
    public String getReferences(BlogBean fiche) {
        // References come from joining the attachment code as a structure.
        return FicheUnivMgr.getReferenceParJointure("structure", fiche.getCodeRattachement());
    }
}
