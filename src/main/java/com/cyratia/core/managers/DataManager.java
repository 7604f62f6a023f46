/*
 * Deprecated singleton that implements DataService by handing each call to a service chosen from a
 * new DataServiceFactory. Plain reads go to the WATERFALL service, getAPI reads to the FORCE_API
 * service, and create, update and delete to the factory's default service. Each method returns
 * that service's Observable. Only create and update add subscribeOn for RxJava 1's io scheduler;
 * the others keep whatever scheduling the service applies.
 */
package com.cyratia.core.managers;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.Template;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.services.data.DataServiceFactory;
import com.cyratia.core.services.data.DataServiceType;

import rx.Observable;
import rx.schedulers.Schedulers;

@Deprecated
public class DataManager implements DataService {

    private static DataManager sInstance;

    private EventBus mBus;

    private DataManager() {
        this.mBus = EventBus.getInstance();
    }

    public static DataManager getInstance() {
        if (sInstance == null) {
            sInstance = new DataManager();
        }

        return sInstance;
    }

    /**
     * A new factory is built on every call, so nothing about the chosen service is held between
     * calls.
     */
    public <T extends Collection> Observable<T> get(Class<T> type, String href) {
        return new DataServiceFactory().getDataService(DataServiceType.WATERFALL).get(type, href);
    }

    public <T extends Collection> Observable<T> getAPI(Class<T> type, String href) {
        return new DataServiceFactory().getDataService(DataServiceType.FORCE_API).get(type, href);
    }
    /**
     * Behaves exactly like the two-argument getAPI: userId is not passed on to the service. The
     * same holds for the three-argument get below.
     */
    public <T extends Collection> Observable<T> getAPI(Class<T> type, String href, String userId) {
        return new DataServiceFactory().getDataService(DataServiceType.FORCE_API).get(type, href);
    }

    public <T extends Collection> Observable<T> get(Class<T> type, String href, String userId) {
        return new DataServiceFactory().getDataService(DataServiceType.WATERFALL).get(type, href);
    }

    /**
     * subscribeOn moves the create request onto the io scheduler when it is subscribed; update
     * below does the same.
     */
    public <T extends Collection> Observable<T> create(Class<T> type, String href, Template template) {
        return new DataServiceFactory().getDefaultDataService().create(type, href, template).subscribeOn(Schedulers.io());
    }

    public <T extends Collection> Observable<T> update(Class<T> type, String href, Template template) {
        return new DataServiceFactory().getDefaultDataService().update(type, href, template).subscribeOn(Schedulers.io());
    }

    /**
     * No subscribeOn here, unlike create and update, so the delete runs wherever the default
     * service schedules it.
     */
    public <T extends Collection> Observable<T> delete(String href) {
        return new DataServiceFactory().getDefaultDataService().delete(href);
    }

    public <T extends Collection> Observable<T> delete(String href, Template template) {
        return new DataServiceFactory().getDefaultDataService().delete(href, template);
    }

    public void clearCache() {
    }

}
