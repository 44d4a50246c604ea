/*
 * Input for dragging one menu under another: sourceKey is the menu being moved and targetKey its
 * new parent. Both getters throw a RuntimeException when their field is null.
 */
package cn.nortalin.menu.web.model;

/**
 * 菜单树“拖动”到某个菜单下功能接口的传入类
 */
public class MenuMovesModel {

    private String sourceKey;//子菜单ID

    private String targetKey;//父菜单ID

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public String getSourceKey() {
        if(sourceKey == null){
            throw new RuntimeException("sourceKey不能为null");
        }
        return sourceKey;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }

    public String getTargetKey() {
        if(targetKey == null){
            throw new RuntimeException("targetKey不能为null");
        }
        return targetKey;
    }
}
