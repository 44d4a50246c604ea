package cn.nortalin.menu.web.json.pack8;

/**
 * 批量删除菜单资源功能的接口返回类
 */
public class DeleteOperateResponse {
}
