/*
 * Process-wide event bus. post pushes any object into one shared subject, and filter hands out a
 * typed stream of those objects while counting live subscribers per class. The per-class counts
 * and the set of listening classes change together under a lock on the counts map. That lets has
 * answer from the set alone. background supplies one shared transformer that subscribes on the IO
 * scheduler and delivers on the Android main thread.
 */
package com.cyratia.cyratia.core.event_bus;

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
     * Created lazily by getInstance; because that accessor is synchronized, concurrent first calls
     * still create only one instance.
     */
    private static EventBus sInstance;

    public static synchronized EventBus getInstance() {
        if (sInstance == null) {
            sInstance = new EventBus();
        }
        return sInstance;
    }

    /**
     * The serialized wrapper lets post be called from several threads at once; subscribers receive
     * only objects posted after they subscribe.
     */
    private final SerializedSubject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    /**
     * Holds each class at most once. It is added when a subscription to that class starts and
     * removed when the last one of them ends.
     */
    private Set<Class<?>> mCurrentlyListeningClasses = new CopyOnWriteArraySet<>();
    /**
     * Count of active filter subscriptions per class, guarded by synchronizing on this map; the
     * same lock covers changes to the listening set.
     */
    private final Map<Class<?>, Integer> mListenerCounts = new HashMap<>();

    public <T> void post(T object) {
        bus.onNext(object);
    }

    public <T> Observable<T> filter(Class<T> klass) {
        return bus.filter(o -> (klass.isInstance(o) && klass.isAssignableFrom(o.getClass())))
                .cast(klass)
                .doOnSubscribe(() -> {
                    synchronized (mListenerCounts) {
                        Integer count = mListenerCounts.get(klass);
                        // Example: two subscribers to one class give a count of 2, and the class
                        // stays listed until both have unsubscribed.
                        mListenerCounts.put(klass, count == null ? 1 : count + 1);
                        mCurrentlyListeningClasses.add(klass);
                    }
                })
                .doOnUnsubscribe(() -> {
                    synchronized (mListenerCounts) {
                        Integer count = mListenerCounts.get(klass);
                        // A missing count or the last one removes the class from both collections,
                        // so the map holds no zero or negative counts.
                        if (count == null || count <= 1) {
                            mListenerCounts.remove(klass);
                            mCurrentlyListeningClasses.remove(klass);
                        } else {
                            mListenerCounts.put(klass, count - 1);
                        }
                    }
                })
                .doOnError((e) -> {
                    if (e instanceof ConcurrentModificationException) {
                        Log.d("EventBus", "Concurrent modification exception thrown in EventBus - filter");
                    }
                });
    }

    static final Observable.Transformer backgroundTransformer = observable -> ((Observable) observable)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io());

    public static <T> Observable.Transformer<T, T> background() {
        return (Observable.Transformer<T, T>) backgroundTransformer;
    }

    public <T> boolean has(Class<T> klass) {
        // Reads the copy-on-write set without the lock, so the answer can trail an update running
        // on another thread.
        return mCurrentlyListeningClasses.contains(klass);
    }

    public void dump() {
        Log.d("EventBus", mCurrentlyListeningClasses.toString());
    }
}
