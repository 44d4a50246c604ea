/*
 * Declares one remote-callable operation, registered under the proxy service name
 * resourceApplicationService, that returns every resource operation with its resource attached.
 */
package cn.nortalin.resource.application;

import cn.nortalin.resource.domain.entity.ResourceOperate;
import cn.nortalin.servicedoc.annotations.ProxyOperation;

import com.goldgov.nortalin.remote.annotation.ProxyService;

import java.util.List;

@ProxyService(serviceName = "resourceApplicationService")
public interface ResourceApplicationService {

    @ProxyOperation(value="获取系统全部资源",since="1.0.16")
    List<ResourceOperate> listAllResource();
}
