/*
 * Holds one operation on a resource: its id, name, code, path, group code, method text and enable
 * flag, plus the Resource it belongs to. All of these are read and written through plain getters
 * and setters.
 */
package cn.nortalin.resource.domain.entity;

/**
 * @description 角色资源
 */
public class ResourceOperate {

	/**
	 * These are the flag values for isEnable, where 0 means enabled and 1 means disabled, matching
	 * the note on that field.
	 */
	public static Integer ENABLED = 0;

	public static Integer DISABLED = 1;
	/**
	 * Desc:主键
	 */
	private String operateId;
	/**
	 * Desc:资源
	 */
	private Resource resource = new Resource();
	/**
	 * Desc:操作名称
	 */
	private String operateName;
	/**
	 * Desc:操作代码
	 */
	private String operateCode;
	/**
	 * Desc:操作路径
	 */
	private String operatePath;
	/**
	 * 分组代码
	 */
	private String groupCode;

	private String method;
	/**
	 * Desc:是否有效（0是 1否）
	 */
	private Integer isEnable;

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getOperateId() {
		return operateId;
	}

	public void setOperateId(String operateId) {
		this.operateId = operateId;
	}

	public Resource getResource() {
		return resource;
	}

	/**
	 * ResourceApplicationServiceImpl calls this with the Resource copied from the same row as this
	 * operation.
	 */
	public void setResource(Resource resource) {
		this.resource = resource;
	}

	public String getOperateName() {
		return operateName;
	}

	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}

	public String getOperateCode() {
		return operateCode;
	}

	public void setOperateCode(String operateCode) {
		this.operateCode = operateCode;
	}

	public String getOperatePath() {
		return operatePath;
	}

	public void setOperatePath(String operatePath) {
		this.operatePath = operatePath;
	}

	public Integer getIsEnable() {
		return isEnable;
	}

	public void setIsEnable(Integer isEnable) {
		this.isEnable = isEnable;
	}



}
