// Stand-in for the host portal: the structures, table STRUCTURE.
package com.univ.objetspartages.services;

import com.ixtevo.service.impl.AbstractServiceBean;
import com.univ.objetspartages.dao.AbstractFicheDAO;
import com.univ.objetspartages.om.StructureModele;

import org.apache.commons.lang3.StringUtils;

public class ServiceStructure extends AbstractServiceBean<StructureModele, AbstractFicheDAO<StructureModele>> {

    {
        dao = new AbstractFicheDAO<StructureModele>() {
            {
                tableName = "STRUCTURE";
            }
        };
    }

    public StructureModele getByCodeLanguage(String code, String langue) {
        return StringUtils.isBlank(code) ? null : dao.selectPremier("CODE", code, "LANGUE", langue);
    }

    public String getDisplayableLabel(String code, String langue) {
        StructureModele structure = getByCodeLanguage(code, langue);
        return structure == null ? "" : structure.getLibelle();
    }
}
