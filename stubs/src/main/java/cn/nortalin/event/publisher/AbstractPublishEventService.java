// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package cn.nortalin.event.publisher;

import cn.nortalin.event.annotation.EventService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ClassUtils;

/**
 * Publishes events locally, through Spring's event publisher: the handlers run at once, inside the
 * caller's transaction.
 */
public abstract class AbstractPublishEventService {

    @Autowired
    private ApplicationEventPublisher eventPublisher;

    public void publishEvent(ObjectEvent event) {
        eventPublisher.publishEvent(event);
    }

    /**
     * Publishes an event of the class that this service's @EventService names.
     */
    public void publishEvent(String actionName, Object data) {
        Class<? extends ObjectEvent> eventClass = AnnotationUtils.findAnnotation(getClass(), EventService.class).eventClass();
        publishEvent(BeanUtils.instantiateClass(ClassUtils.getConstructorIfAvailable(eventClass, Object.class, String.class, Object.class),
                this, actionName, data));
    }
}
