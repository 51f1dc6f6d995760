// Stand-in for the host portal: an extension's property, read from the JVM system properties.
package com.kportal.core.config;

public class PropertyHelper {

    public static String getProperty(String idExtension, String cle) {
        return System.getProperty(cle);
    }
}
