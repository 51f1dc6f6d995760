// Stand-in for the host portal: slugs.
package com.univ.url.service;

import java.text.Normalizer;

import org.apache.commons.lang3.StringUtils;

public class ServiceUrl {

    public static String generateSlug(String libelle) {
        String slug = Normalizer.normalize(StringUtils.defaultString(libelle), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return StringUtils.strip(slug.toLowerCase().replaceAll("[^a-z0-9]+", "-"), "-");
    }
}
