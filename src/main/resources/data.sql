-- The root menu: every menu without a parent is placed under it.
INSERT INTO PLATFORM_MENU (MENU_ID, PARENT_ID, MENU_NAME, DATA_PATH, ORDER_NUM)
VALUES ('-1', '-2', '根菜单', '/-1/', 0);

-- The resources and operates of this service's @ModelResource controllers, as the platform's
-- resource registration would record them.
INSERT INTO PLATFORM_RESOURCE (RESOURCE_ID, RESOURCE_NAME, RESOURCE_CODE, RESOURCE_PATH)
VALUES ('resource', '系统资源', 'ResourceController', '/'),
       ('tenantmenu', '租户菜单授权', 'TenantMenuController', '/');

INSERT INTO PLATFORM_RESOURCE_OPERATE (OPERATE_ID, RESOURCE_ID, OPERATE_NAME, OPERATE_CODE, OPERATE_PATH, METHOD, IS_ENABLE)
VALUES ('resource-all', 'resource', '01-查询所有资源', 'all', '/resource/all', 'GET', 1),
       ('tenantmenu-list', 'tenantmenu', '01-获取指定租户下的授权菜单', 'listTenantMenuByTenantCode', '/tenantmenu/listTenantMenuByTenantCode', 'GET', 1),
       ('tenantmenu-add', 'tenantmenu', '02-增加租户菜单', 'addTenantMenu', '/tenantmenu/addTenantMenu', 'POST', 1);
