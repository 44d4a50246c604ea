/*
 * Mutable JSON tree node: children holds nodes of the same type, so a whole tree nests through
 * that list, while pid, level and leaf are stored and returned as given.
 */
package cn.nortalin.resource.web.json.pack1;

import java.util.List;

/**
 * Nested tree node under AllResponse. As there, the id and title getters throw when the field is
 * null.
 */
public class ChildrenData{
	private String id;
	private String title;
	private String pid;
	private Integer level;
	private Boolean leaf;
	/**
	 * Null until set; the getter hands out this same list object.
	 */
	private List<ChildrenData> children;

	public ChildrenData(){}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		// Checked on read rather than in the setter, so a node may hold a null id until its getter
		// is called.
		if(id == null){
			throw new RuntimeException("id不能为null");
		}
		return id;
	}
	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		if(title == null){
			throw new RuntimeException("title不能为null");
		}
		return title;
	}
	public void setPid(String pid){
		this.pid = pid;
	}

	public String getPid(){
		return pid;
	}
	public void setLevel(Integer level){
		this.level = level;
	}

	public Integer getLevel(){
		return level;
	}
	public void setLeaf(Boolean leaf){
		this.leaf = leaf;
	}

	public Boolean getLeaf(){
		return leaf;
	}
	public void setChildren(List<ChildrenData> children){
		this.children = children;
	}

	public List<ChildrenData> getChildren(){
		return children;
	}
}
