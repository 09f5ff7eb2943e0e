package com.caltenor.base.module.event;

public class EventBus {

    private de.greenrobot.event.EventBus bus;
    /**
     * The instance is created when the class loads, so getInstance never returns null.
     */
    private static EventBus instance = new EventBus();

    /**
     * The constructor is private so the eagerly built instance stays the only one. Both post
     * methods forward to the same bus, which is the one EventManager's subscribers listen on.
     */
    private EventBus() {
        this.bus = EventManager.getInstance().getEventBus();
    }

    public static EventBus getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void postSticky(Object event) {
        bus.postSticky(event);
    }
}
