// Stand-in for the host portal: starts the host's and every extension's Spring context.
package com.jsbsoft.jtf.core;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ApplicationContextManager {

    private static ApplicationContext contexte;

    public static synchronized ApplicationContext getContexte() {
        if (contexte == null) {
            contexte = new ClassPathXmlApplicationContext("classpath*:*-context.xml");
        }
        return contexte;
    }

    public static <T> T getCoreContextBean(String nom, Class<T> type) {
        return getContexte().getBean(nom, type);
    }
}
