// Stand-in for the host portal: references between contents.
package com.univ.utils;

import org.apache.commons.lang3.StringUtils;

public class FicheUnivMgr {

    public static String getReferenceParJointure(String objet, String code) {
        return StringUtils.isBlank(code) ? "" : "[id-fiche]" + objet + ";" + code + "[/id-fiche]";
    }
}
