// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package cn.nortalin.event.listener.handler;

public abstract class AbstractMessageObjectHandler {

    public void handle(MessageObject messageObject) {
        doHandler(messageObject);
    }

    protected abstract void doHandler(MessageObject messageObject);
}
