package com.caltenor.base.module.event;

public class EventBus {

    private de.greenrobot.event.c bus;
    /**
     * The instance is created when the class loads, so getInstance never returns null.
     */
    private static EventBus instance = new EventBus();

    /**
     * The constructor is private so the eagerly built instance stays the only one. All three post
     * methods forward to the same bus.
     */
    private EventBus() {
        // 使用独立配置的总线实例
        de.greenrobot.event.d bulider = de.greenrobot.event.c.b();
        bulider.b(false);
        this.bus = bulider.a();
    }

    public static EventBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        bus.h(event);
    }

    public void postSticky(Object event) {
        bus.l(event);
    }

    public void dispatch(Object event) {
        bus.o(event);
    }
}
