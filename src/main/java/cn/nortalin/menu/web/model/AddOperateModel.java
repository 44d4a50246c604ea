/*
 * Input for attaching resources to a menu: one menuId and a list of operateIds. Both getters throw
 * on null, but an empty list passes through.
 */
package cn.nortalin.menu.web.model;

import java.util.List;

/**
 * 新增菜单资源接口的传入类
 */
public class AddOperateModel {

    private String menuId;//菜单ID

    private List<String> operateIds;//菜单资源IDS

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuId() {
        if(menuId == null){
            throw new RuntimeException("menuId不能为null");
        }
        return menuId;
    }

    public void setOperateIds(List<String> operateIds) {
        this.operateIds = operateIds;
    }

    /**
     * The stored list itself is returned, so the caller's edits change this model.
     */
    public List<String> getOperateIds() {
        if(operateIds == null){
            throw new RuntimeException("operateIds不能为null");
        }
        return operateIds;
    }
}
