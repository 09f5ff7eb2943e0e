/*
 * Process-wide singleton wrapping one greenrobot EventBus, so posting, registering and
 * unregistering all use the same bus. The bus is built with no-subscriber logging off, so posting
 * an event nobody listens to stays silent.
 */
package com.caltenor.base.module.event;

import de.greenrobot.event.EventBus;

//EventManager包装框架具体Api
public class EventManager {
    private static EventManager ourInstance = new EventManager();
    private EventBus mEventBus;

    public static EventManager getInstance() {
        return ourInstance;
    }

    private EventManager() {
        mEventBus = EventBus.builder().logNoSubscriberMessages(false).build();
    }

    public void postEvent(Object event) {
        mEventBus.post(event);
    }

    public void register(Object subscriber) {
        mEventBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        mEventBus.unregister(subscriber);
    }

    EventBus getEventBus() {
        return mEventBus;
    }

    public void clear(){
    }

}
