// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package cn.nortalin.event.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;
import org.springframework.stereotype.Component;

/**
 * Makes its class a Spring bean that handles the events of the module code and action name.
 */
@Component
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {

    @AliasFor(annotation = Component.class)
    String value();

    String moduleCode();

    String actionName();
}
