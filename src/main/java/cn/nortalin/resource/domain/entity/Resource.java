/*
 * Plain mutable holder for one resource: its id, name, code, path and an md5 string, each set and
 * read without checks.
 */
package cn.nortalin.resource.domain.entity;

/**
 * A resource; its fields are the keys of ResourceBean.
 */
public class Resource {

	/**
	 * Operates point at their resource by this id, stored under ResourceOperateBean's resourceId
	 * key.
	 */
	private String resourceId;

	/**
	 * Shown beside each operate in the list that ResourceApplicationService returns.
	 */
	private String resourceName;

	private String resourceCode;

	private String resourcePath;

	private String md5;

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getResourceCode() {
		return resourceCode;
	}

	public void setResourceCode(String resourceCode) {
		this.resourceCode = resourceCode;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
}
