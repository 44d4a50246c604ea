/*
 * Models one node of a menu tree that can nest to any depth, because its children list holds
 * further ChildrenData nodes. A node's pid names its parent's id, level records its depth and leaf
 * marks an end node. Nothing here checks that these three agree with the actual children list.
 * getId, getTitle and getChildren throw a RuntimeException on a null field, so every node, leaves
 * included, needs an id, a title and a non-null children list (an empty one for a leaf) before it
 * is read.
 */
package cn.nortalin.menu.web.json.pack6;

import java.util.List;

/**
 * 菜单树形数据如果有子节点(children)数据的JOSN返回类
 */
public class ChildrenData {

    private String id;//菜单ID

    private String title;//菜单标题

    private String pid;//父菜单ID

    private Boolean leaf;//是否是末端节点

    private Integer level;//树节点深度

    private DataData data;//树节点对应的数据类

    private List<ChildrenData> children;//树节点子节点信息


    public ChildrenData() {
    }

    public ChildrenData(String id, String title, String pid, Boolean leaf, Integer level, DataData data, List<ChildrenData> children) {
        this.id = id;
        this.title = title;
        this.pid = pid;
        this.leaf = leaf;
        this.level = level;
        this.data = data;
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        if(id == null){
            throw new RuntimeException("id不能为null");
        }
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        if(title == null){
            throw new RuntimeException("title不能为null");
        }
        return title;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }

    public void setLeaf(Boolean leaf) {
        this.leaf = leaf;
    }

    public Boolean getLeaf() {
        return leaf;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getLevel() {
        return level;
    }

    public void setData(DataData data) {
        this.data = data;
    }

    public DataData getData() {
        return data;
    }

    public void setChildren(List<ChildrenData> children) {
        this.children = children;
    }

    public List<ChildrenData> getChildren() {
        // The stored list itself is returned, so changes the caller makes to it alter this node's
        // children.
        if(children == null){
            throw new RuntimeException("children不能为null");
        }
        return children;
    }
}
