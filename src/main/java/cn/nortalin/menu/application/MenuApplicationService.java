/*
 * Declares the remote menu service contract, whose single operation returns menu trees in which
 * the menus whose IDs are passed in can be marked as selected.
 */
package cn.nortalin.menu.application;

import cn.nortalin.menu.domain.entity.Menu;
import cn.nortalin.servicedoc.annotations.ProxyField;
import cn.nortalin.servicedoc.annotations.ProxyOperation;
import cn.nortalin.servicedoc.annotations.ProxyParam;
import cn.nortalin.servicedoc.annotations.ProxyServcieNotes;

import com.goldgov.nortalin.module.apidata.builder.model.Tree;
import com.goldgov.nortalin.remote.annotation.ProxyService;

import java.util.List;

/**
 * The interface is exposed under the service name menuApplicationService and grouped under module
 * code menu.
 */
@ProxyService(serviceName = "menuApplicationService")
@ProxyServcieNotes(moduleCode = "menu", moduleName = "菜单管理")
public interface MenuApplicationService {

    /**
     * The selectIds list holds IDs of menus already chosen; it only affects which tree nodes are
     * marked checked.
     */
    @ProxyOperation(value = "菜单多选树",since = "1.0.16")
    @ProxyParam(
            @ProxyField(
                    name = "selectIds",
                    description = "已选中的菜单IDs集合",
                    type = List.class
            )
    )
    List<Tree<Menu>> getMultipleTree(List<String> selectIds);
}
