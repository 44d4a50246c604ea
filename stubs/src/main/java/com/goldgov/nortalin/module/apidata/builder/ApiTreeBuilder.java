// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.module.apidata.builder;

import com.goldgov.nortalin.module.apidata.builder.tree.BaseTreeBuilder;
import com.goldgov.nortalin.module.apidata.builder.tree.MultipleTreeBuilder;

public class ApiTreeBuilder {

    public static BaseTreeBuilder baseTreeBuilder() {
        return new BaseTreeBuilder();
    }

    public static MultipleTreeBuilder multipleTreeBuilder() {
        return new MultipleTreeBuilder();
    }
}
