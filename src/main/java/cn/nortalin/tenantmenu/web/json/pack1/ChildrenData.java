/*
 * Holds one non-root node of the menu tree returned to clients: id, title, parent id, UI state
 * flags, level, copied menu data and its own child nodes, forming a recursive structure. The
 * getters for id, title and children throw RuntimeException when the field is null, so any code
 * that reads a node through its getters fails on an incomplete node. All other fields may be null.
 */
package cn.nortalin.tenantmenu.web.json.pack1;

import java.util.List;

public class ChildrenData{

    private String id;
    private String title;
    private String pid;
    private Boolean selected;
    private Boolean checked;
    private Boolean disabledCheck;
    private Boolean leaf;
    /**
     * Depth copied from the source tree node's level.
     */
    private Integer level;
    private Boolean expand;
    private DataData data;
    /**
     * Nested nodes of the same type; TenantMenuControllerImpl always sets a list here, empty at
     * the leaves.
     */
    private List<ChildrenData> children;

    public ChildrenData(){

    }

    /**
     * Applies none of the null checks that the id, title and children getters enforce later, so
     * null arguments are accepted here and only fail when read.
     */
    public ChildrenData(String id, String title, String pid, Boolean selected, Boolean checked, Boolean disabledCheck, Boolean leaf, Integer level, Boolean expand, DataData data, List<ChildrenData> children) {
        this.id = id;
        this.title = title;
        this.pid = pid;
        this.selected = selected;
        this.checked = checked;
        this.disabledCheck = disabledCheck;
        this.leaf = leaf;
        this.level = level;
        this.expand = expand;
        this.data = data;
        this.children = children;
    }

    public void setId(String id) {
        this.id=id;
    }
    /**
     * Throws instead of returning null, making id mandatory for every reader.
     */
    public String getId() {
        if(this.id==null){
            throw new RuntimeException("id不能为null");
        }
        return id;
    }

    public void setTitle(String title) {
        this.title=title;
    }
    public String getTitle() {
        if(this.title==null){
            throw new RuntimeException("title不能为null");
        }
        return title;
    }

    public void setPid(String pid) {
        this.pid=pid;
    }
    /**
     * No check here, unlike id; a root-level parent id may legitimately be null.
     */
    public String getPid() {
        return pid;
    }

    public void setSelected(Boolean selected) {
        this.selected=selected;
    }
    public Boolean getSelected() {
        return selected;
    }

    public void setChecked(Boolean checked) {
        this.checked=checked;
    }
    public Boolean getChecked() {
        return checked;
    }

    public void setDisabledCheck(Boolean disabledCheck) {
        this.disabledCheck=disabledCheck;
    }
    public Boolean getDisabledCheck() {
        return disabledCheck;
    }

    public void setLeaf(Boolean leaf) {
        this.leaf=leaf;
    }
    public Boolean getLeaf() {
        return leaf;
    }

    public void setLevel(Integer level) {
        this.level=level;
    }
    public Integer getLevel() {
        return level;
    }

    public void setExpand(Boolean expand) {
        this.expand=expand;
    }
    public Boolean getExpand() {
        return expand;
    }

    public void setData(DataData data) {
        this.data=data;
    }
    public DataData getData() {
        return data;
    }

    public void setChildren(List<ChildrenData> children) {
        this.children=children;
    }
    /**
     * Only null throws; an empty list, as set for leaf nodes, passes.
     */
    public List<ChildrenData> getChildren() {
        if(this.children==null){
            throw new RuntimeException("children不能为null");
        }
        return children;
    }

}
