// Stand-in for the host portal: an extension's messages, bundle <id>/messages.
package com.kportal.core.config;

import com.jsbsoft.jtf.core.LangueUtil;

import java.util.ResourceBundle;

public class MessageHelper {

    public static String getMessage(String idExtension, String cle) {
        return ResourceBundle.getBundle(idExtension + ".messages", LangueUtil.getDefaultLocale()).getString(cle);
    }
}
