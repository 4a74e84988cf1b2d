/*
 * Holds one process-wide subject that any code can post to and subscribe on. Posts reach only
 * subscribers already present, since a publish subject keeps no history. The static subscriber
 * accessors all return the same kind of do-nothing subscriber, and the getInstance aliases all
 * return the one instance.
 */
package app.util;

import android.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's event bus: every screen posts plain objects (strings, holders) and listens on one stream.
 * The subscriber accessors all hand out a subscriber that ignores values and logs errors, so a failing
 * listener does not tear the stream down for the others.
 */
public class RxBus {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile RxBus instance;
    /**
     * The serialized wrapper lets post be called from several threads at once without breaking the
     * one-at-a-time delivery the subject requires.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static RxBus getDefault() {
        return getInstance();
    }

    public static RxBus getBus() {
        return getInstance();
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        // Each subscriber gets its own unbounded buffer, so a slow subscriber holds back events
        // rather than failing with a backpressure error.
        return bus.onBackpressureBuffer();
    }

    public Observable<Object> toObserverable() {
        return toObservable();
    }

    public Observable<Object> events() {
        return toObservable();
    }

    public Observable<Object> observe() {
        return toObservable();
    }

    /**
     * Each call builds a new subscriber, because a subscriber in this library stays unsubscribed
     * once unsubscribed. Errors are written as warnings and values are dropped.
     */
    public static Subscriber<Object> defaultSubscriber() {
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.w("RxBus", e);
            }

            @Override
            public void onNext(Object o) {
            }
        };
    }

    public static Subscriber<Object> defaultObserver() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> subscriber() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> getScheduler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> scheduler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> mainScheduler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> getIoScheduler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> defaultAction() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> errorAction() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> onErrorAction() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> errorHandler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> defaultErrorHandler() {
        return defaultSubscriber();
    }
}
