// Stand-in for the host portal: the current thread's front context.
package com.univ.utils;

public class ContexteUtil {

    private static final ThreadLocal<ContexteUniv> CONTEXTE = ThreadLocal.withInitial(ContexteUniv::new);

    public static ContexteUniv getContexteUniv() {
        return CONTEXTE.get();
    }
}
