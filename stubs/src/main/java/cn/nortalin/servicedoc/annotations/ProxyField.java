// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package cn.nortalin.servicedoc.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface ProxyField {

    String name();

    String description();

    Class<?> type();
}
