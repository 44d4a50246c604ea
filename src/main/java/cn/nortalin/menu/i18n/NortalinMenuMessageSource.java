/*
 * Spring message source that loads the menu module's localized text from the messages bundle under
 * cn/nortalin/menu/i18n on the classpath.
 */
package cn.nortalin.menu.i18n;

import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Component;

@Component
public class NortalinMenuMessageSource extends ReloadableResourceBundleMessageSource {
    public NortalinMenuMessageSource(){
        //加载国际化模块的文件路径
        super.setBasename("classpath:cn/nortalin/menu/i18n/messages");
    }
}
