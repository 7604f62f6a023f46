/*
 * Contract that DataManager fulfils. It covers typed Observable reads by href, with getAPI
 * variants and overloads taking an extra id, plus writes that create, update or delete by href
 * with an optional Template body, and clearCache.
 */
package com.cyratia.core.managers;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.Template;

import rx.Observable;

@Deprecated
public interface DataService {
    <T extends Collection> Observable<T> get(Class<T> type, String href);
    <T extends Collection> Observable<T> getAPI(Class<T> type, String href);
    <T extends Collection> Observable<T> getAPI(Class<T> type, String href, String id);
    <T extends Collection> Observable<T> get(Class<T> type, String href, String id);
    <T extends Collection> Observable<T> create(Class<T> type, String href, Template template);
    <T extends Collection> Observable<T> update(Class<T> type, String href, Template template);
    <T extends Collection> Observable<T> delete(String href);
    <T extends Collection> Observable<T> delete(String href, Template template);

    void clearCache();
}
