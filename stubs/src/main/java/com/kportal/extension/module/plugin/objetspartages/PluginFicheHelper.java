// Stand-in for the host portal: reads the plug-in contents of a fiche.
package com.kportal.extension.module.plugin.objetspartages;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.kportal.extension.module.plugin.objetspartages.om.ObjetPluginContenu;
import com.univ.objetspartages.bean.MetatagBean;
import com.univ.objetspartages.om.AbstractFicheRestriction;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.JdbcTemplate;

public class PluginFicheHelper {

    public static List<ObjetPluginContenu> lireObjets(AbstractFicheRestriction<?> fiche, MetatagBean meta, String classe) {
        String table = StringUtils.substringAfterLast(classe, ".").toUpperCase();
        return ApplicationContextManager.getCoreContextBean("jdbc", JdbcTemplate.class).query(
                "select ID_" + table + " from " + table + " where ID_META = ?", (rs, ligne) -> new ObjetPluginContenu(), meta.getId());
    }
}
