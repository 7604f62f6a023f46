/*
 * Contract for the deprecated data services, which fetch, create, update and delete API
 * collections addressed by href. Reads and writes return RxJava 1 Observables typed to a
 * Collection subclass, with optional cacheId overloads. Deletes are offered both as a raw
 * Observable and as an RxJava 2 Completable.
 */
package com.cyratia.core.services.data;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.Template;

import io.reactivex.Completable;

import rx.Observable;

@Deprecated
public interface IDataService {

    <T extends Collection> Observable<T> get(Class<T> type, String href);

    <T extends Collection> Observable<T> get(Class<T> type, String href, String cacheId);

    <T extends Collection> Observable<T> create(Class<T> type, String href, Template template);

    <T extends Collection> Observable<T> create(Class<T> type, String href, Template template, String cacheId);

    <T extends Collection> Observable<T> update(Class<T> type, String href, Template template);

    Observable delete(String href);

    Observable delete(String href, Template template);

    /**
     * Completable variant of delete, for callers that only need to know whether the delete
     * finished.
     */
    Completable deleteInStream(String href);

    Completable deleteInStream(String href, Template template);
}
