/*
 * Holds detail fields for one resource operation: resource id, name and code, operation id, name,
 * path, code and method, a group code and an isEnable integer. Fields are filled either all at
 * once through the ten-argument constructor or one by one through setters, and the no-argument
 * constructor leaves all of them null. Every getter throws a RuntimeException naming its field
 * when that field is null, so a reader gets either a value or an exception, never null.
 */
package cn.nortalin.resource.web.json.pack1;

public class DataData{
	private String resourceId;
	private String method;
	private String operateId;
	private String resourceName;
	private String resourceCode;
	private String operateName;
	private String operatePath;
	private String operateCode;
	private String groupCode;
	private Integer isEnable;
	
	public DataData(){}

	/**
	 * Arguments map to fields in declaration order; a null for any of them is accepted here but
	 * makes the matching getter throw later.
	 */
	public DataData(String resourceId, String method, String operateId, String resourceName, String resourceCode, String operateName, String operatePath, String operateCode, String groupCode, Integer isEnable) {
	this.resourceId = resourceId;
	this.method = method;
	this.operateId = operateId;
	this.resourceName = resourceName;
	this.resourceCode = resourceCode;
	this.operateName = operateName;
	this.operatePath = operatePath;
	this.operateCode = operateCode;
	this.groupCode = groupCode;
	this.isEnable = isEnable;
}
	
	public void setResourceId(String resourceId){
		this.resourceId = resourceId;
	}
	
	/**
	 * The null check happens on read, not on write, so a missing value surfaces only when this
	 * getter is called.
	 */
	public String getResourceId(){
		if(resourceId == null){
			throw new RuntimeException("resourceId不能为null");
			
		}
		return resourceId;
	}
	public void setMethod(String method){
		this.method = method;
	}
	
	public String getMethod(){
		if(method == null){
			throw new RuntimeException("method不能为null");
			
		}
		return method;
	}
	public void setOperateId(String operateId){
		this.operateId = operateId;
	}
	
	public String getOperateId(){
		if(operateId == null){
			throw new RuntimeException("operateId不能为null");
			
		}
		return operateId;
	}
	public void setResourceName(String resourceName){
		this.resourceName = resourceName;
	}
	
	public String getResourceName(){
		if(resourceName == null){
			throw new RuntimeException("resourceName不能为null");
			
		}
		return resourceName;
	}
	public void setResourceCode(String resourceCode){
		this.resourceCode = resourceCode;
	}
	
	public String getResourceCode(){
		if(resourceCode == null){
			throw new RuntimeException("resourceCode不能为null");
			
		}
		return resourceCode;
	}
	public void setOperateName(String operateName){
		this.operateName = operateName;
	}
	
	public String getOperateName(){
		if(operateName == null){
			throw new RuntimeException("operateName不能为null");
			
		}
		return operateName;
	}
	public void setOperatePath(String operatePath){
		this.operatePath = operatePath;
	}
	
	public String getOperatePath(){
		if(operatePath == null){
			throw new RuntimeException("operatePath不能为null");
			
		}
		return operatePath;
	}
	public void setOperateCode(String operateCode){
		this.operateCode = operateCode;
	}
	
	public String getOperateCode(){
		if(operateCode == null){
			throw new RuntimeException("operateCode不能为null");
			
		}
		return operateCode;
	}
	public void setGroupCode(String groupCode){
		this.groupCode = groupCode;
	}
	
	public String getGroupCode(){
		if(groupCode == null){
			throw new RuntimeException("groupCode不能为null");
			
		}
		return groupCode;
	}
	public void setIsEnable(Integer isEnable){
		this.isEnable = isEnable;
	}
	
	/**
	 * Returned boxed; a null value throws here instead of reaching the caller.
	 */
	public Integer getIsEnable(){
		if(isEnable == null){
			throw new RuntimeException("isEnable不能为null");
			
		}
		return isEnable;
	}
}
