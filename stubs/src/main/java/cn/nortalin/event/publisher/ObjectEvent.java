// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package cn.nortalin.event.publisher;

import org.springframework.context.ApplicationEvent;

/**
 * An event of a module: the handlers of its module name and action name receive its data.
 */
public class ObjectEvent extends ApplicationEvent {

    private final String actionName;

    private final Object data;

    public ObjectEvent(Object source, String actionName, Object data) {
        super(source);
        this.actionName = actionName;
        this.data = data;
    }

    public String getActionName() {
        return actionName;
    }

    public Object getData() {
        return data;
    }

    public String getModuleName() {
        return null;
    }
}
