/*
 * Top-level node of the tenant menu tree returned by the list endpoint. It carries the same fields
 * as ChildrenData, and its children list uses that type, so only roots use this class and every
 * deeper level uses ChildrenData. The getters for id, title and children throw RuntimeException on
 * null, while the other fields may be null.
 */
package cn.nortalin.tenantmenu.web.json.pack1;

import java.util.List;

public class ListTenantMenuByTenantCodeResponse{

    private String id;
    private String title;
    /**
     * Set from the Menu's parentId by the controller implementation; its getter has no null check.
     */
    private String pid;
    private Boolean selected;
    private Boolean checked;
    private Boolean disabledCheck;
    private Integer level;
    private Boolean leaf;
    private Boolean expand;
    private DataData data;
    private List<ChildrenData> children;

    public ListTenantMenuByTenantCodeResponse(){

    }

    /**
     * Here level precedes leaf, the reverse of ChildrenData's constructor; because the types
     * differ, a call with the arguments swapped does not compile.
     */
    public ListTenantMenuByTenantCodeResponse(String id, String title, String pid, Boolean selected, Boolean checked, Boolean disabledCheck, Integer level, Boolean leaf, Boolean expand, DataData data, List<ChildrenData> children) {
        this.id = id;
        this.title = title;
        this.pid = pid;
        this.selected = selected;
        this.checked = checked;
        this.disabledCheck = disabledCheck;
        this.level = level;
        this.leaf = leaf;
        this.expand = expand;
        this.data = data;
        this.children = children;
    }

    public void setId(String id) {
        this.id=id;
    }
    /**
     * Throws rather than returning null, so id is required wherever this object is read through
     * its getters.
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

    public void setLevel(Integer level) {
        this.level=level;
    }
    public Integer getLevel() {
        return level;
    }

    public void setLeaf(Boolean leaf) {
        this.leaf=leaf;
    }
    public Boolean getLeaf() {
        return leaf;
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
    public List<ChildrenData> getChildren() {
        // Only null throws; buildChildren returns an empty list for a childless root, so every
        // converted root passes this check.
        if(this.children==null){
            throw new RuntimeException("children不能为null");
        }
        return children;
    }

}
