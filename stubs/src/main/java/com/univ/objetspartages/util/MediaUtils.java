// Stand-in for the host portal: media helpers.
package com.univ.objetspartages.util;

import com.univ.objetspartages.bean.MediaBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaUtils {

    public static Map<String, String> getMediasAsMap(List<MediaBean> medias) {
        Map<String, String> map = new LinkedHashMap<>();
        for (MediaBean media : medias) {
            map.put(media.getId().toString(), media.getTitre());
        }
        return map;
    }
}
