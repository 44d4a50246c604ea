// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.module.apidata.builder.tree;

import com.goldgov.nortalin.module.apidata.builder.model.Tree;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Builds trees from a flat list: the roots are the items whose parent is not in the list, and
 * every level keeps the list's order.
 */
public class BaseTreeBuilder {

    public <T> List<Tree<T>> buildBaseTree(List<T> list, Function<T, String> id, Function<T, String> title, Function<T, String> pid) {
        return build(list, id, title, pid, Tree::new, node -> { });
    }

    protected <T> List<Tree<T>> build(List<T> list, Function<T, String> id, Function<T, String> title, Function<T, String> pid,
                                      Supplier<? extends Tree<T>> factory, Consumer<Tree<T>> finish) {
        Map<String, Tree<T>> nodes = new LinkedHashMap<>();
        for (T item : list) {
            Tree<T> node = factory.get();
            node.setId(id.apply(item));
            node.setTitle(title.apply(item));
            node.setPid(pid.apply(item));
            node.setData(item);
            nodes.put(node.getId(), node);
        }
        List<Tree<T>> roots = new ArrayList<>();
        for (Tree<T> node : nodes.values()) {
            Tree<T> parent = nodes.get(node.getPid());
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                parent.getChildren().add(node);
            }
        }
        finish(roots, 1, finish);
        return roots;
    }

    private <T> void finish(List<Tree<T>> nodes, int level, Consumer<Tree<T>> finish) {
        for (Tree<T> node : nodes) {
            node.setLevel(level);
            node.setLeaf(node.getChildren().isEmpty());
            finish.accept(node);
            finish(node.getChildren(), level + 1, finish);
        }
    }
}
