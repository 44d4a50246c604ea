// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.utils;

import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.service.ValueMapList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class TreeNodeUtils {

    public static class Node<T> {

        private String id;

        private String title;

        private final T data;

        private final List<Node<T>> children = new ArrayList<>();

        public Node(T data) {
            this.data = data;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public T getData() {
            return data;
        }

        public List<Node<T>> getChildren() {
            return children;
        }
    }

    public static List<Node<ValueMap>> formatTreeNode(ValueMapList list, String idKey, String titleKey, String parentKey) {
        return formatTreeNode(list, row -> row.getValueAsString(idKey), row -> row.getValueAsString(titleKey), row -> row.getValueAsString(parentKey));
    }

    /**
     * Returns the roots, the items whose parent is not in the list, with their children nested;
     * every level keeps the list's order.
     */
    public static <T> List<Node<T>> formatTreeNode(List<T> list, Function<T, String> id, Function<T, String> title, Function<T, String> parentId) {
        Map<String, Node<T>> nodes = new LinkedHashMap<>();
        for (T item : list) {
            Node<T> node = new Node<>(item);
            node.setId(id.apply(item));
            node.setTitle(title.apply(item));
            nodes.put(node.getId(), node);
        }
        List<Node<T>> roots = new ArrayList<>();
        for (Node<T> node : nodes.values()) {
            Node<T> parent = nodes.get(parentId.apply(node.getData()));
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                parent.getChildren().add(node);
            }
        }
        return roots;
    }
}
