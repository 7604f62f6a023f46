package com.cyratia.core.services.data;

import android.util.Log;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.data.cache.global.FileGlobalCache;
import com.cyratia.core.data.cache.global.GlobalCache;

import rx.Observable;

/**
 * Data service implementation that first tries the cache and
 * falls back to the API when no cached value is available.
 */
@Deprecated
public class WaterfallDataService extends BaseDataService {

    private final GlobalCache cache;

    public WaterfallDataService() {
        cache = new FileGlobalCache(CoreApplication.Companion.getInstance());
    }

    @Override
    public <T extends Collection> Observable<T> get(Class<T> type, String href) {
        // The key must match the one ForceAPIDataService writes, so a hit returns whatever an
        // earlier fetch of the same href stored.
        Collection collection = LegacyDataServiceHelper.INSTANCE.read(cache, String.valueOf(href.hashCode()), type);

        if (collection != null) {
            // A cache hit emits once and never refreshes from the API.
            return Observable.just((T) collection);
        } else {
            return getFromAPI(type, href);
        }
    }


    /**
     * Fetches the value from the API.
     * @param type
     * @param href
     */
    private <T extends Collection> Observable<T> getFromAPI(Class<T> type, final String href) {
        Log.d("WaterfallDataService", "Fetching api: " + href);

        // A fresh ForceAPIDataService is built per miss. It writes its result into the cache, so
        // the next call for this href hits.
        return new ForceAPIDataService().get(type, href);
    }

    @Override
    public <T extends Collection> Observable<T> get(Class<T> type, String href, String cacheId) {
        return null;
    }
}
