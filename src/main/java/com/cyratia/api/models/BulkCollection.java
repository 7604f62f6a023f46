/*
 * Holds a mixed list of generic Item objects and turns the ones of a requested kind into instances
 * of a caller-given class. Each item's data entry under "type" is compared with the type string
 * ClassTypeHelper gives for the class. Matching items are rebuilt by reflection, which copies
 * their data, href and links references into a new object. get(Class) does this synchronously, and
 * getObservable does it on the io scheduler with results delivered on the Android main thread.
 */
package com.cyratia.api.models;

import android.util.Log;

import com.cyratia.api.helpers.ClassTypeHelper;
import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.internal.Item;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BulkCollection extends Collection implements HasItems {
    private List<Item> items;

    @Override
    public List<Item> get() {
        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }

    /**
     * Filters items by type, copies each through copyCollection and drops any copy that failed as
     * null. It then blocks until the whole list is built, so it runs on the calling thread. With
     * no match, the result is an empty list.
     */
    public <T> List<T> get(final Class<T> itemClass) {
        Log.d("BulkCollection", "Get requested");
        List<T> items = Observable.from(this.items)
                .filter(item -> item.data.get("type").equals(ClassTypeHelper.getTypeForClass(itemClass)))
                .switchMap(item -> Observable.just(copyCollection(itemClass, item)))
                .filter(item -> item != null)
                .toList().toBlocking().firstOrDefault(new ArrayList<>());

        return items;
    }

    /**
     * Same filtering and reflective copy as get(Class), done inline. Work is subscribed on
     * Schedulers.io() and results are observed on the main thread, so subscribers may update UI
     * directly. A copy that throws is logged, emitted as null and filtered out, so the emitted
     * list holds only the successful copies.
     */
    public <T> Observable<List<T>> getObservable(final Class<T> itemClass) {
        return Observable.from(items)
                .filter(item -> item.data.get("type").equals(ClassTypeHelper.getTypeForClass(itemClass)))
                .switchMap(item -> {
                    try {
                        T c = itemClass.getConstructor().newInstance();
                        Field data = itemClass.getField("data");
                        Field href = itemClass.getField("href");
                        Field links = itemClass.getField("links");
                        data.set(c, item.data);
                        href.set(c, item.href);
                        links.set(c, item.links);

                        return Observable.just(c);
                    } catch (NoSuchMethodException | InvocationTargetException | InstantiationException | IllegalAccessException | NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    return Observable.just(null);
                }).filter(item -> item != null)
                .toList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Item get(int index) {
        return items.get(index);
    }

    public Item findItemWithId(String itemId) {
        for (Item item : get()) {
            if (Objects.equals(item.getId(), itemId)) {
                return item;
            }
        }

        return null;
    }

    /**
     * itemClass must have a public no-argument constructor and public fields named data, href and
     * links. Field.set assigns the item's existing references, so the copy and the item share the
     * same data and links objects. Any reflection failure prints the stack trace and returns null,
     * which callers filter out.
     */
    private <T> T copyCollection(final Class<T> itemClass, final Item item) {
        try {
            T c = itemClass.getConstructor().newInstance();
            Field data = itemClass.getField("data");
            Field href = itemClass.getField("href");
            Field links = itemClass.getField("links");
            data.set(c, item.data);
            href.set(c, item.href);
            links.set(c, item.links);

            return c;
        } catch (NoSuchMethodException | InvocationTargetException | InstantiationException | IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }
}
