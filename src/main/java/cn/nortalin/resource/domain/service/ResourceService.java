/*
 * Declares the data-access contract for resources and their operations, which returns rows as
 * ValueMap lists. It also defines shared string constants, including the two table names that the
 * query classes resolve entity definitions by.
 */
package cn.nortalin.resource.domain.service;

import cn.nortalin.resource.domain.service.po.ResourceOperateBean;

import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.service.ValueMapList;

import java.util.List;

/**
 * @description 角色资源Service
 */
public interface ResourceService{
	/**
	 * 资源表名
	 */
	String TABLE_RESOURCE = "PLATFORM_RESOURCE";
	/**
	 * 资源操作表名
	 */
	String TABLE_RESOURCE_OPERATE = "PLATFORM_RESOURCE_OPERATE";

	String CODE_ROLE_OPERATE = "PLATFORM_ROLE_OPERATE";

	String CACHE_ALL_RESOURCE = "CACHE_ALL_RESOURCE";


	/**
     *保存
     *@param resourceMap 资源
     */
	void saveResource(ValueMap resourceMap);

    /**
     * 查询全部资源
     */
    ValueMapList listAllResource();

    void saveOperateByRole(String roleId, String[] operateIds);

    ValueMapList listOperateByRole(String roleId);

    ValueMapList listResourceAndOperateByRoleCode(String[] roleCodes);

    List<String> listResourceUri();


    List<ResourceOperateBean> getResourceOperate(String[] operateIds);
}
