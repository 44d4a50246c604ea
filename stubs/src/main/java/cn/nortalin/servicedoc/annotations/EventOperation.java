// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package cn.nortalin.servicedoc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventOperation {

    String value();

    Class<?> eventClass();

    String actionName();

    String since() default "";
}
