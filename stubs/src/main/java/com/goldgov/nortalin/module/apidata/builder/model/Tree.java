// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.module.apidata.builder.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree node built by the ApiTreeBuilder: roots have level 1, and a node without children is a
 * leaf.
 */
public class Tree<T> {

    private String id;

    private String title;

    private String pid;

    private Integer level;

    private Boolean leaf;

    private Boolean selected = false;

    private Boolean expand = false;

    private T data;

    private final List<Tree<T>> children = new ArrayList<>();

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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Boolean getLeaf() {
        return leaf;
    }

    public void setLeaf(Boolean leaf) {
        this.leaf = leaf;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Boolean getExpand() {
        return expand;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<Tree<T>> getChildren() {
        return children;
    }
}
