/*
 * Describes a resource group as entries of the inherited ValueMap, with a type code and an order
 * number stored as Integer values. Getters read them back with getValueAsString or
 * getValueAsInteger under the key constants.
 */
package cn.nortalin.menugroup.domain.service.po;

import com.goldgov.nortalin.service.ValueMap;

import java.util.Map;

public class ResourceGroupBean extends ValueMap {

    public ResourceGroupBean(){}

    public ResourceGroupBean(Map<String,Object> map){
        super(map);
    }

    /**
     * 资源组类型-系统组
     */
    public static final Integer GROUP_TYPE_SYSTEM = 1;
    /**
     * 资源组类型-自定义组
     */
    public static final Integer GROUP_TYPE_CUSTOM = 2;

    /**
     * 资源组类型-菜单自定义组
     */
    public static final Integer GROUP_TYPE_MENU_CUSTOM = 3;

    /**
     * Public key names let callers read or filter the underlying map directly.
     */
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_NAME = "groupName";
    public static final String GROUP_TYPE = "groupType";
    public static final String ORDER_NUM = "orderNum";

    /**
     * Unlike the other keys, groupCode is private, so outside code uses the accessors or the
     * literal string.
     */
    private static final String GROUP_CODE = "groupCode";

    public void setGroupId(String groupId){
        super.setValue(GROUP_ID,groupId);
    }

    public String getGroupId(){
        return super.getValueAsString(GROUP_ID);
    }

    public void setGroupName(String groupName){
        super.setValue(GROUP_NAME,groupName);
    }

    public String getGroupName(){
        return super.getValueAsString(GROUP_NAME);

    }

    /**
     * The type code is stored as given, so a null type is also stored as an entry.
     */
    public void setGroupType(Integer groupType){
        super.setValue(GROUP_TYPE,groupType);
    }

    public Integer getGroupType(){
        // The value is read back through getValueAsInteger rather than cast directly.
        return super.getValueAsInteger(GROUP_TYPE);

    }

    public void setOrderNum(Integer orderNum){
        super.setValue(ORDER_NUM,orderNum);
    }

    public Integer getOrderNum(){
        return super.getValueAsInteger(ORDER_NUM);

    }
    public void setGroupCode(String groupCode){
        super.setValue(GROUP_CODE,groupCode);
    }

    public String getGroupCode(){
        return super.getValueAsString(GROUP_CODE);

    }

}
