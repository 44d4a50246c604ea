/*
 * Serves as the root record of the tree view. It has the same id, title, pid, level, leaf and
 * DataData fields as ChildrenData, and its children list is made of ChildrenData nodes, which nest
 * further. getId, getTitle and getChildren throw a RuntimeException when their field is null. A
 * root with no sub-menus must therefore be given an empty children list rather than left without
 * one before it is read.
 */
package cn.nortalin.menu.web.json.pack6;

import java.util.List;

/**
 * 菜单功能的树形列表接口返回类（type为tree时的返回的JSON类）
 */
public class TreeResponse {

    private String id;//菜单ID

    private String title;//菜单标题

    private String pid;//父菜单ID

    private Integer level;//树节点深度

    private Boolean leaf;//是否是末端节点

    private DataData data;//树节点的数据类

    private List<ChildrenData> children;//树节点子节点


    public TreeResponse() {
    }

    /**
     * Unlike the ChildrenData constructor, level comes before leaf here, so an argument list
     * cannot be copied between the two unchanged.
     */
    public TreeResponse(String id, String title, String pid, Integer level, Boolean leaf, DataData data, List<ChildrenData> children) {
        this.id = id;
        this.title = title;
        this.pid = pid;
        this.level = level;
        this.leaf = leaf;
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

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLeaf(Boolean leaf) {
        this.leaf = leaf;
    }

    public Boolean getLeaf() {
        return leaf;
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
        if(children == null){
            throw new RuntimeException("children不能为null");
        }
        return children;
    }
}
