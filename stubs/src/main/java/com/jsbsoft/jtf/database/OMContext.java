// Stand-in for the host portal: a request context.
package com.jsbsoft.jtf.database;

import java.util.Locale;

public interface OMContext {

    Locale getLocale();
}
