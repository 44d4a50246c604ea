// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package cn.nortalin.event.listener.handler;

/**
 * The data of an event, as a handler receives it.
 */
public class MessageObject {

    private final Object data;

    public MessageObject(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
