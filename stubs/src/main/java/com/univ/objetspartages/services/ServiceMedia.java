// Stand-in for the host portal: the medias, table MEDIA.
package com.univ.objetspartages.services;

import com.ixtevo.service.impl.AbstractServiceBean;
import com.univ.objetspartages.bean.MediaBean;
import com.univ.objetspartages.dao.AbstractFicheDAO;

import java.util.List;

public class ServiceMedia extends AbstractServiceBean<MediaBean, AbstractFicheDAO<MediaBean>> {

    {
        dao = new AbstractFicheDAO<MediaBean>() {
            {
                tableName = "MEDIA";
            }
        };
    }

    public List<MediaBean> getByTypeAndTypeMedia(String type, String typeMedia) {
        return dao.selectPar("TYPE_RESSOURCE", type, "TYPE_MEDIA", typeMedia);
    }
}
