// Stand-in for the host portal: its languages, 0 French (default) and 1 English.
package com.jsbsoft.jtf.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LangueUtil {

    private static final List<Locale> LOCALES = List.of(Locale.FRENCH, Locale.ENGLISH);

    public static Map<String, String> getListeLangues(Locale locale) {
        Map<String, String> langues = new LinkedHashMap<>();
        for (int i = 0; i < LOCALES.size(); i++) {
            langues.put(Integer.toString(i), LOCALES.get(i).getDisplayLanguage(locale));
        }
        return langues;
    }

    public static int getIndiceLocale(Locale locale) {
        return Math.max(0, LOCALES.indexOf(new Locale(locale.getLanguage())));
    }

    public static Locale getDefaultLocale() {
        return LOCALES.get(0);
    }

    public static Locale getLocale(String langue) {
        return "1".equals(langue) ? LOCALES.get(1) : getDefaultLocale();
    }
}
