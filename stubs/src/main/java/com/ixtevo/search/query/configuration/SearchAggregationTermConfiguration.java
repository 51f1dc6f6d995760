// Stand-in for the host portal: a search facet on a term.
package com.ixtevo.search.query.configuration;

import java.io.Serializable;

public class SearchAggregationTermConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    public String getBucketLabelValue(String rawValue) {
        return rawValue;
    }
}
