// Stand-in for the host portal: the labels, table LABEL.
package com.univ.objetspartages.util;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.jsbsoft.jtf.core.LangueUtil;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.JdbcTemplate;

public class LabelUtils {

    public static Map<String, String> getLabelCombo(String type, Locale locale) {
        Map<String, String> libelles = new LinkedHashMap<>();
        ApplicationContextManager.getCoreContextBean("jdbc", JdbcTemplate.class).query("select CODE, LIBELLE from LABEL where TYPE = ? and LANGUE = ? order by LIBELLE",
                rs -> {
                    libelles.put(rs.getString(1), rs.getString(2));
                }, type, Integer.toString(LangueUtil.getIndiceLocale(locale)));
        return libelles;
    }

    public static String getLibelle(String type, String code, Locale locale) {
        return StringUtils.defaultString(getLabelCombo(type, locale).get(code));
    }
}
