// Stand-in for the host portal: reads a request string NOM=valeur&...
package com.univ.utils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;

public class RequeteUtil {

    public static String renvoyerParametre(String requete, String nom) {
        for (String parametre : StringUtils.split(StringUtils.defaultString(requete), '&')) {
            if (nom.equals(StringUtils.substringBefore(parametre, "="))) {
                return URLDecoder.decode(StringUtils.substringAfter(parametre, "="), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
