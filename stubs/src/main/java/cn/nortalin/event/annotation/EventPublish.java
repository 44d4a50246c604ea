// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package cn.nortalin.event.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventPublish {

    Type type();

    enum Type {
        local
    }
}
