/*
 * Holds one resource record as entries in the inherited ValueMap. Each setter and getter reads or
 * writes a single entry under one of the key constants below, so data given to the map constructor
 * and data set through the accessors are the same entries.
 */
package cn.nortalin.resource.domain.service.po;

import com.goldgov.nortalin.service.ValueMap;

import java.util.Map;

public class ResourceBean extends ValueMap{

	/**
	 * Entry keys: a map passed to the constructor must use these exact strings, or the getters
	 * will not find its values.
	 */
	public final static String RESOURCE_ID = "resourceId";
	public final static String RESOURCE_NAME = "resourceName";
	public final static String RESOURCE_CODE = "resourceCode";
	public final static String RESOURCE_PATH = "resourcePath";


	public final static String MD_5 = "md5";


	public ResourceBean(Map<String, Object> valueMap) {
		super(valueMap);
	}

	public ResourceBean() {
	}

	public void setResourceId(String resourceId) {
		super.setValue(RESOURCE_ID, resourceId);
	}

	public String getResourceId() {
		return super.getValueAsString(RESOURCE_ID);
	}

	public void setResourceName(String resourceName) {
		super.setValue(RESOURCE_NAME, resourceName);
	}

	public String getResourceName() {
		return super.getValueAsString(RESOURCE_NAME);
	}
	public void setResourceCode(String resourceCode) {
		super.setValue(RESOURCE_CODE, resourceCode);
	}

	public String getResourceCode() {
		return super.getValueAsString(RESOURCE_CODE);
	}
	public void setResourcePath(String resourcePath) {
		super.setValue(RESOURCE_PATH, resourcePath);
	}

	public String getResourcePath() {
		return super.getValueAsString(RESOURCE_PATH);
	}


	public void setMd5(String md5) {
		super.setValue(MD_5, md5);
	}

	public String getMd5() {
		return super.getValueAsString(MD_5);
	}



}
