/*
 * Typed accessors over a ValueMap: each setter stores its argument under the matching key constant
 * and each getter reads it back, strings through getValueAsString and the enable flag through
 * getValueAsInteger, so code that handles the raw map and code that uses the accessors see the
 * same entries.
 */
package cn.nortalin.resource.domain.service.po;

import com.goldgov.nortalin.service.ValueMap;

import java.util.Map;

/**
 * Map-backed resource operate: the fields of ResourceOperate, and the id of its resource, each
 * under one of the key constants below.
 */
public class ResourceOperateBean extends ValueMap{

	/**
	 * Holds ids such as "resource-all", which menus link to through addBatchMenuRes.
	 */
	public final static String OPERATE_ID = "operateId";
	public final static String RESOURCE_ID = "resourceId";
	public final static String OPERATE_NAME = "operateName";
	public final static String OPERATE_CODE = "operateCode";
	/**
	 * For example "/resource/all" for the operate "resource-all".
	 */
	public final static String OPERATE_PATH = "operatePath";
	public final static String GROUP_CODE = "groupCode";
	/**
	 * HTTP method, GET or POST among the operates the tests list.
	 */
	public final static String METHOD = "method";
	/**
	 * Stored as an Integer; the tests disable an operate by setting its IS_ENABLE column to 0.
	 */
	public final static String IS_ENABLE = "isEnable";

	/**
	 * Wraps an existing map, such as a query row, so the getters read its entries.
	 */
	public ResourceOperateBean(Map<String, Object> valueMap) {
		super(valueMap);
	}

	public ResourceOperateBean() {
	}

	public void setOperateId(String operateId) {
		super.setValue(OPERATE_ID, operateId);
	}

	public String getOperateId() {
		return super.getValueAsString(OPERATE_ID);
	}

	public void setResourceId(String resourceId) {
		super.setValue(RESOURCE_ID, resourceId);
	}

	public String getResourceId() {
		return super.getValueAsString(RESOURCE_ID);
	}

	public void setOperateName(String operateName) {
		super.setValue(OPERATE_NAME, operateName);
	}

	public String getOperateName() {
		return super.getValueAsString(OPERATE_NAME);
	}

	public void setOperateCode(String operateCode) {
		super.setValue(OPERATE_CODE, operateCode);
	}

	public String getOperateCode() {
		return super.getValueAsString(OPERATE_CODE);
	}

	public void setOperatePath(String operatePath) {
		super.setValue(OPERATE_PATH, operatePath);
	}

	public String getOperatePath() {
		return super.getValueAsString(OPERATE_PATH);
	}

	public void setGroupCode(String groupCode) {
		super.setValue(GROUP_CODE, groupCode);
	}

	public String getGroupCode() {
		return super.getValueAsString(GROUP_CODE);
	}

	public void setMethod(String method) {
		super.setValue(METHOD, method);
	}

	public String getMethod() {
		return super.getValueAsString(METHOD);
	}

	public void setIsEnable(Integer isEnable) {
		super.setValue(IS_ENABLE, isEnable);
	}

	public Integer getIsEnable() {
		return super.getValueAsInteger(IS_ENABLE);
	}
}
