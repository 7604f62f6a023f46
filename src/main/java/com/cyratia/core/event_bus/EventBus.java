/*
 * Provides a single shared publish/subscribe channel. Callers push any object in with post.
 * Listeners receive only the objects of one class through filter. While a filtered stream is
 * subscribed, a per-class count of subscribers is kept, and has can check it. background supplies
 * the threading for subscribers: work runs on the io scheduler and results are delivered on the
 * Android main thread.
 */
package com.cyratia.core.event_bus;

import android.util.Log;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

@Deprecated
public class EventBus {

    /**
     * Created lazily by getInstance. The public constructor can still create further, independent
     * buses that do not share events with this one.
     */
    private static EventBus sInstance;

    public static synchronized EventBus getInstance() {
        if (sInstance == null) sInstance = new EventBus();
        return sInstance;
    }

    /**
     * The serialized wrapper lets post be called from several threads without overlapping onNext
     * calls. The PublishSubject inside delivers only events posted after a subscriber attached, so
     * earlier events are never replayed.
     */
    private final SerializedSubject<Object, Object> bus;
    /**
     * Holds each class whose count in mListenerCounts is at least one. It is a CopyOnWriteArraySet
     * so that has can read it without taking the lock.
     */
    private Set<Class<?>> mCurrentlyListeningClasses;
    /**
     * All reads and writes of this map happen while holding its own monitor, and the set above is
     * updated under the same lock.
     */
    private final Map<Class<?>, Integer> mListenerCounts = new HashMap<>();

    public EventBus() {
        bus = new SerializedSubject<>(PublishSubject.create());
        mCurrentlyListeningClasses = new CopyOnWriteArraySet<>();
    }

    public <T> void post(T event) {
        bus.onNext(event);
    }

    /**
     * Each subscription to the returned stream sees only events whose runtime class is eventClass
     * or a subclass of it, already cast to T. Subscribing and unsubscribing adjust the listener
     * bookkeeping for eventClass.
     */
    public <T> Observable<T> filter(final Class<T> eventClass) {
        return bus.filter(event -> {
            return eventClass.isInstance(event) && eventClass.isAssignableFrom(event.getClass());
        }).cast(eventClass)
            .doOnSubscribe(() -> {
                synchronized (mListenerCounts) {
                    Integer count = mListenerCounts.get(eventClass);
                    // With two subscribers to filter(Foo.class) the count goes 1, then 2, and Foo
                    // stays in the set.
                    mListenerCounts.put(eventClass, count == null ? 1 : count + 1);
                    mCurrentlyListeningClasses.add(eventClass);
                }
            })
            .doOnUnsubscribe(() -> {
                synchronized (mListenerCounts) {
                    Integer count = mListenerCounts.get(eventClass);
                    // Continuing the example, the first unsubscribe puts 1 back. The second hits
                    // count <= 1, so Foo is removed from both the map and the set, and
                    // has(Foo.class) turns false.
                    if (count == null || count <= 1) {
                        mListenerCounts.remove(eventClass);
                        mCurrentlyListeningClasses.remove(eventClass);
                    } else {
                        mListenerCounts.put(eventClass, count - 1);
                    }
                }
            })
            .doOnError(throwable -> {
                // Only logs. doOnError does not consume the error, so subscribers still receive
                // it.
                if (throwable instanceof ConcurrentModificationException) {
                    Log.d("EventBus" ,"Concurrent modification exception thrown in EventBus - filter");
                }
            });
    }

    /**
     * One shared instance is reused for every type that background() hands out.
     */
    static final Observable.Transformer backgroundTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            return ((Observable<?>) o).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        }
    };

    /**
     * Meant for use with compose(EventBus.background()). The cast is unchecked, but the
     * transformer never changes the element type.
     */
    public static <T> Observable.Transformer<T, T> background() {
        return (Observable.Transformer<T, T>) backgroundTransformer;
    }

    /**
     * Matches the exact class that was passed to filter. If only filter(Base.class) is subscribed,
     * has(Sub.class) returns false.
     */
    public <T> boolean has(Class<T> classname) {
        return mCurrentlyListeningClasses.contains(classname);
    }

    public void dump() {
        Log.d("EventBus" ,mCurrentlyListeningClasses.toString());
    }
}
