// Stand-in for the host portal: finds the services among the context's beans.
package com.ixtevo.service.impl;

import com.jsbsoft.jtf.core.ApplicationContextManager;

import org.springframework.core.GenericTypeResolver;

public class ServiceManager {

    public static <S> S getService(Class<S> type) {
        return ApplicationContextManager.getContexte().getBean(type);
    }

    @SuppressWarnings("unchecked")
    public static <S> S getServiceForBean(Class<?> typeBean) {
        for (AbstractServiceBean<?, ?> service : ApplicationContextManager.getContexte().getBeansOfType(AbstractServiceBean.class).values()) {
            if (typeBean.equals(GenericTypeResolver.resolveTypeArguments(service.getClass(), AbstractServiceBean.class)[0])) {
                return (S) service;
            }
        }
        return null;
    }
}
