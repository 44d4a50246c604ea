package cn.nortalin.menu.web.json.pack7;

/**
 * 新增菜单资源功能的接口返回类
 */
public class AddOperateResponse {
}
