package cn.nortalin.tenantmenu.web.json.pack1;

import cn.nortalin.menu.domain.entity.Menu;

/**
 * The menu that a tenant menu tree node carries: the fields of Menu, copied in by name.
 */
public class DataData extends Menu {
}
