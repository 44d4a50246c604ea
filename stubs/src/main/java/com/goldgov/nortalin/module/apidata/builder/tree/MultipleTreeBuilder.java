// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.module.apidata.builder.tree;

import com.goldgov.nortalin.module.apidata.builder.model.MultipleTree;
import com.goldgov.nortalin.module.apidata.builder.model.Tree;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Builds trees of MultipleTree nodes, whose check boxes the predicates set (none: unset).
 */
public class MultipleTreeBuilder extends BaseTreeBuilder {

    public <T> List<Tree<T>> buildMultipleTree(List<T> list, Function<T, String> id, Function<T, String> title, Function<T, String> pid,
                                               Predicate<Tree<T>> disabledCheck, Predicate<Tree<T>> checked) {
        return build(list, id, title, pid, MultipleTree::new, node -> {
            ((MultipleTree<T>) node).setDisabledCheck(disabledCheck != null && disabledCheck.test(node));
            ((MultipleTree<T>) node).setChecked(checked != null && checked.test(node));
        });
    }
}
