// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao;

import java.util.Arrays;
import java.util.Map;

/**
 * Keeps only the named keys in each result row.
 */
public class NameFieldFilter {

    private final String[] names;

    public NameFieldFilter(String... names) {
        this.names = names;
    }

    public void filter(Map<String, Object> row) {
        row.keySet().retainAll(Arrays.asList(names));
    }
}
