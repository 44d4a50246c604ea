// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package cn.nortalin.event.annotation;

import cn.nortalin.event.publisher.ObjectEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * Makes its class a Spring bean that publishes events of the given class.
 */
@Component
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventService {

    String moduleName();

    String moduleCode();

    Class<? extends ObjectEvent> eventClass();
}
