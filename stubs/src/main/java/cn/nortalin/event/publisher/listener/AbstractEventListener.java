// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package cn.nortalin.event.publisher.listener;

import cn.nortalin.event.annotation.EventHandler;
import cn.nortalin.event.listener.handler.AbstractMessageObjectHandler;
import cn.nortalin.event.listener.handler.MessageObject;
import cn.nortalin.event.publisher.ObjectEvent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.core.annotation.AnnotationUtils;

/**
 * Hands each event of its type to every handler whose @EventHandler module code and action name
 * match the event's.
 */
public abstract class AbstractEventListener<T extends ObjectEvent> implements ApplicationListener<ObjectEvent> {

    @Autowired
    private ApplicationContext applicationContext;

    public abstract Class getObjectEventType();

    @Override
    public void onApplicationEvent(ObjectEvent event) {
        if (!getObjectEventType().isInstance(event)) {
            return;
        }
        for (AbstractMessageObjectHandler handler : applicationContext.getBeansOfType(AbstractMessageObjectHandler.class).values()) {
            EventHandler eventHandler = AnnotationUtils.findAnnotation(handler.getClass(), EventHandler.class);
            if (eventHandler != null && eventHandler.moduleCode().equals(event.getModuleName())
                    && eventHandler.actionName().equals(event.getActionName())) {
                handler.handle(new MessageObject(event.getData()));
            }
        }
    }
}
