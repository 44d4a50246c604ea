/*
 * Reads resources and resource operates through the inherited DefaultService data layer:
 * listAllResource hands ResourceQuery to the generic list call with a null parameter map, and
 * getResourceOperate builds a SELECT on the operate table that keeps rows whose operate_id is in a
 * given array, then maps each row to a ResourceOperateBean.
 */
package cn.nortalin.resource.domain.service.impl;

import cn.nortalin.resource.domain.query.ResourceQuery;
import cn.nortalin.resource.domain.service.ResourceService;
import cn.nortalin.resource.domain.service.po.ResourceOperateBean;

import com.goldgov.nortalin.dao.ParamMap;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;
import com.goldgov.nortalin.service.DefaultService;
import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.service.ValueMapList;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description 角色资源Service实现
 */
@Service
public class ResourceServiceImpl extends DefaultService implements ResourceService {

	@Override
	public ValueMapList listAllResource() {
		return super.list(super.getQuery(ResourceQuery.class, null));
	}

	/**
	 * Its caller passes operate ids: the operates whose operateId is among them come back.
	 */
	@Override
	public List<ResourceOperateBean> getResourceOperate(String[] operateIds) {
		// The array is bound under the name "operateIds", which the IN condition below names as
		// its value; the two names must change together.
		SelectBuilder selectBuilder = new SelectBuilder(super.getEntityDef(TABLE_RESOURCE_OPERATE), ParamMap.create("operateIds", operateIds).toMap());
		selectBuilder.where().and("operate_id", ConditionBuilder.ConditionType.IN, "operateIds", true);
		// Each row becomes a ResourceOperateBean read through the key constants declared there;
		// ids that match no row simply add nothing.
		return super.listForBean(selectBuilder.build(), ResourceOperateBean::new);
	}

	@Override
	public void saveResource(ValueMap resourceMap) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void saveOperateByRole(String roleId, String[] operateIds) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ValueMapList listOperateByRole(String roleId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ValueMapList listResourceAndOperateByRoleCode(String[] roleCodes) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<String> listResourceUri() {
		throw new UnsupportedOperationException();
	}
}
