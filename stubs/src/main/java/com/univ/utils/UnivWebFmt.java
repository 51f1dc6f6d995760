// Stand-in for the host portal: the text as it is; the host's tag expansion is not rebuilt.
package com.univ.utils;

import org.apache.commons.lang3.StringUtils;

public class UnivWebFmt {

    public static String formaterEnHTML(ContexteUniv ctx, String texte) {
        return StringUtils.defaultString(texte);
    }
}
