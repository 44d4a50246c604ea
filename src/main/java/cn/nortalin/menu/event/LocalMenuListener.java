/*
 * Spring-managed listener for MenuEvent; it only reports the event class and leaves handling to
 * AbstractEventListener.
 */
package cn.nortalin.menu.event;

import cn.nortalin.event.publisher.listener.AbstractEventListener;

import org.springframework.stereotype.Service;

/**
 * 监听菜单的相关事件
 */
@Service
public class LocalMenuListener extends AbstractEventListener<MenuEvent> {

    @Override
    public Class getObjectEventType() {
        return MenuEvent.class;
    }
}
