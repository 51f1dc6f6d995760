// Stand-in for the host portal: the context of a front request.
package com.univ.utils;

import com.jsbsoft.jtf.core.LangueUtil;
import com.jsbsoft.jtf.database.OMContext;

import java.util.Locale;

public class ContexteUniv implements OMContext {

    @Override
    public Locale getLocale() {
        return LangueUtil.getDefaultLocale();
    }
}
