package com.ixtevo.blog.util;

import com.ixtevo.service.impl.ServiceManager;
import com.univ.objetspartages.bean.RubriqueBean;
import com.univ.objetspartages.services.ServiceRubrique;

/**
 * Classe utilitaire des rubriques
 *
 */
public abstract class RubriqueUtil {

    /**
     * Renvoie true si la rubrique existe en base à partir de son code
     *
     * @param code code de la rubrique
     * @return true si la rubrique existe
     */
    public static boolean exists(String code) throws Exception {
        final ServiceRubrique serviceRubrique = ServiceManager.getServiceForBean(RubriqueBean.class);
        // A rubrique exists exactly when the service returns a bean for its code.
        if (serviceRubrique.getRubriqueByCode(code) != null) {
            return true;
        }
        return false;
    }

}
