/*
 * Turns a raw search facet bucket value, read as a section code, into the label shown for a blog
 * facet. It looks up the section, then its parent section, then the online blog stored under the
 * parent's code and language, and returns that blog's title. Any missing link in this chain gives
 * the blog extension's generic "no blog" message instead.
 */
package com.ixtevo.blog.query.configuration;

import com.ixtevo.blog.bean.BlogBean;
import com.ixtevo.blog.service.ServiceBlog;
import com.ixtevo.blog.util.BlogUtil;
import com.ixtevo.search.query.configuration.SearchAggregationTermConfiguration;
import com.ixtevo.service.impl.ServiceManager;
import com.univ.objetspartages.bean.RubriqueBean;
import com.univ.objetspartages.services.ServiceRubrique;

import org.apache.commons.lang3.StringUtils;

/**
 * Configuration facette rubrique blogs.
 *
 */
public class SearchAggregationTermRubriqueBlogConfiguration extends SearchAggregationTermConfiguration {

    private static final long serialVersionUID = -6571637530226543388L;

    @Override
    public String getBucketLabelValue(String rawValue) {
        ServiceRubrique serviceRubrique = ServiceManager.getServiceForBean(RubriqueBean.class);
        RubriqueBean rubriqueCourante = serviceRubrique.getRubriqueByCode(rawValue);
        // A section with no parent code skips the blog lookup and falls straight to the default
        // label.
        if (rubriqueCourante != null && StringUtils.isNotEmpty(rubriqueCourante.getCodeRubriqueMere())) {
            final RubriqueBean rubriqueParente = serviceRubrique.getRubriqueByCode(rubriqueCourante.getCodeRubriqueMere());
            if (rubriqueParente != null) {
                final ServiceBlog serviceBlog = ServiceManager.getService(ServiceBlog.class);
                final BlogBean blogBean = serviceBlog.getByCodeRubriqueLangue(rubriqueParente.getCode(), rubriqueParente.getLangue());
                if (blogBean != null) {
                    return blogBean.getTitre();
                }
            }
        }
        return BlogUtil.getMessage("SEARCH_AGGREGATION_AUCUN_BLOG");
    }
}
