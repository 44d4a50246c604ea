/*
 * Carries one top-level node of the resource tree: its id, title, parent id, depth, leaf flag, an
 * optional DataData payload and its ChildrenData children. Setters store values unchecked; only
 * the id and title getters enforce presence.
 */
package cn.nortalin.resource.web.json.pack1;

import java.util.List;

public class AllResponse{
	private String id;
	private String title;
	private String pid;
	private Integer level;
	private Boolean leaf;
	private DataData data;
	private List<ChildrenData> children;
	
	public AllResponse(){}

	public AllResponse(String id, String title, String pid, Integer level, Boolean leaf,DataData data,List<ChildrenData> children) {
	this.id = id;
	this.title = title;
	this.pid = pid;
	this.level = level;
	this.leaf = leaf;
	this.data = data;
	this.children = children;
}
	
	public void setId(String id){
		this.id = id;
	}
	
	/**
	 * Throws a RuntimeException if id was never set or was set to null, so id must be set before
	 * it is read.
	 */
	public String getId(){
		if(id == null){
			throw new RuntimeException("id不能为null");
			
		}
		return id;
	}
	public void setTitle(String title){
		this.title = title;
	}
	
	/**
	 * Like getId, rejects a null title with a RuntimeException; the remaining getters return null
	 * freely.
	 */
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
	public void setData(DataData data){
		this.data = data;
	}
	
	public DataData getData(){
		return data;
	}
	public void setChildren(List<ChildrenData> children){
		this.children = children;
	}
	
	public List<ChildrenData> getChildren(){
		return children;
	}
}
