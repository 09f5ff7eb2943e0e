package app.action.rx;

import rx.Subscriber;

/**
 * A subscriber for callers that need no result: every callback does nothing, and overriding
 * onNext alone is enough.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
    }
}
