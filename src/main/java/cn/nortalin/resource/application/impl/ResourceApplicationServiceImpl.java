/*
 * Builds the list behind the proxied listAllResource call from the rows that ResourceService
 * returns. Each row map feeds two beans, one per entity. ResourceConverter copies those beans into
 * a Resource and a ResourceOperate, and the two are then linked and collected.
 */
package cn.nortalin.resource.application.impl;

import cn.nortalin.resource.application.ResourceApplicationService;
import cn.nortalin.resource.domain.entity.Resource;
import cn.nortalin.resource.domain.entity.ResourceOperate;
import cn.nortalin.resource.domain.service.ResourceConverter;
import cn.nortalin.resource.domain.service.ResourceService;
import cn.nortalin.resource.domain.service.po.ResourceBean;
import cn.nortalin.resource.domain.service.po.ResourceOperateBean;

import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.service.ValueMapList;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ResourceApplicationServiceImpl implements ResourceApplicationService {

	@Autowired
	private ResourceService resourceService;

	@Override
	public List<ResourceOperate> listAllResource() {
		ValueMapList valueMaps = resourceService.listAllResource();
		// The list is presized to the row count because rows map one-to-one to results, so no rows
		// gives an empty list.
		List<ResourceOperate> result = new ArrayList<>(valueMaps.size());
		for (ValueMap valueMap : valueMaps) {
			ResourceBean resourceBean = new ResourceBean(valueMap);
			// Both beans wrap the same row map, since one row carries the resource columns and the
			// operation columns together.
			ResourceOperateBean resourceOperateBean = new ResourceOperateBean(valueMap);

			Resource resource = ResourceConverter.valueOf(resourceBean);
			ResourceOperate resourceOperate = ResourceConverter.valueOf(resourceOperateBean);
			// This replaces the empty Resource that ResourceOperate creates by default with the
			// one copied from this row.
			resourceOperate.setResource(resource);

			result.add(resourceOperate);
		}
		return result;
	}
}
