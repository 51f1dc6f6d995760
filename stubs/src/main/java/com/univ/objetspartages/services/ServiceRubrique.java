// Stand-in for the host portal: the sections, table RUBRIQUE.
package com.univ.objetspartages.services;

import com.ixtevo.service.impl.AbstractServiceBean;
import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.univ.objetspartages.bean.AccueilRubriqueBean;
import com.univ.objetspartages.bean.RubriqueBean;
import com.univ.objetspartages.dao.AbstractFicheDAO;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.JdbcTemplate;

public class ServiceRubrique extends AbstractServiceBean<RubriqueBean, AbstractFicheDAO<RubriqueBean>> {

    {
        dao = new AbstractFicheDAO<RubriqueBean>() {
            {
                tableName = "RUBRIQUE";
            }
        };
    }

    public RubriqueBean getRubriqueByCode(String code) {
        return StringUtils.isBlank(code) ? null : dao.selectPremier("CODE", code);
    }

    public void saveRubriqueAvecPageAccueil(RubriqueBean rubrique, Set<String> groupes, AccueilRubriqueBean accueil) {
        save(rubrique);
        ApplicationContextManager.getCoreContextBean("jdbc", JdbcTemplate.class).update(
                "update RUBRIQUE set PAGE_ACCUEIL = ?, TYPE_RUBRIQUE = ? where ID_RUBRIQUE = ?", accueil.getPageAccueil(), accueil.getTypeRubrique(), rubrique.getId());
    }
}
