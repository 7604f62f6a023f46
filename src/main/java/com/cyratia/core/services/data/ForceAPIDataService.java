/*
 * Fetches a collection from the remote API by href, maps it to the requested model type, and
 * delivers it through a subject that replays results to every subscriber. The request starts as
 * soon as get is called, on the io scheduler, without waiting for a subscriber. Each mapped result
 * is also written to a file-backed cache keyed by the href's hash code. HTTP failures become typed
 * exceptions inside the stream. These are then turned into EventBus events, and the returned
 * stream is left open rather than failed.
 */
package com.cyratia.core.services.data;

import android.util.Log;

import com.cyratia.api.exceptions.BadRequestException;
import com.cyratia.api.exceptions.GoneException;
import com.cyratia.api.exceptions.NotFoundException;
import com.cyratia.api.exceptions.UnauthorizedException;
import com.cyratia.api.models.ErrorCollection;
import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.snapi.CJCollection;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.data.cache.global.FileGlobalCache;
import com.cyratia.core.data.cache.global.GlobalCache;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.events.BadRequestEvent;
import com.cyratia.core.events.GoneEvent;
import com.cyratia.core.events.NotFoundEvent;
import com.cyratia.core.events.TimeOutEvent;
import com.cyratia.core.events.UnauthorizedEvent;
import com.cyratia.core.events.UnrecoverableEvent;
import com.cyratia.core.mapper.ApiMapper;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava2.Result;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;

/**
 * Deprecated single-shot API data service: only the two-argument get does any work.
 */
@Deprecated
public class ForceAPIDataService extends BaseDataService {

    /**
     * File-backed cache that receives every item emitted by get, under the key
     * String.valueOf(href.hashCode()).
     */
    private final GlobalCache cache;

    /**
     * Takes its context from the application singleton, so the application instance must exist
     * before this class is constructed.
     */
    public ForceAPIDataService() {
        cache = new FileGlobalCache(CoreApplication.Companion.getInstance());
    }

    /**
     * Builds and subscribes the whole request chain right away and returns the subject, not the
     * chain itself. Errors never reach the caller as onError, because the chain resumes with
     * Observable.never(). Callers must listen on the EventBus to learn about failures.
     */
    @Override
    public <T extends Collection> Observable<T> get(Class<T> type, String href) {
        Log.d("ForceAPIDataService", "Returning new request: " + href);

        // A ReplaySubject buffers what it receives, so a caller that subscribes after the response
        // has arrived still gets the collection.
        ReplaySubject<T> toReturn = ReplaySubject.create();

        // The snapi client works in RxJava 2, so the mapped stream is converted to an RxJava 1
        // Observable. The ERROR backpressure strategy is used for the conversion.
        RxJavaInterop.toV1Observable(CoreApplication.Companion.getInstance().snAPI().getSnapiClient().get(href).toObservable()
            .flatMap((Result<CJCollection> snapiResult) -> {
                    // A Retrofit Result reports isError when no HTTP response was obtained, for
                    // example on a network failure. An HTTP error status comes back as a non-error
                    // Result with an unsuccessful response.
                    if (!snapiResult.isError()) {
                        // Only a non-2xx response is turned into an exception; a successful
                        // response goes on to emit its body.
                        if (snapiResult.response() != null && !snapiResult.response().isSuccessful()) {
                            // Convert the failed response to an ErrorCollection
                            com.cyratia.api.models.internal.Error error = new com.cyratia.api.models.internal.Error();
                            error.message = snapiResult.response().message();
                            ErrorCollection originalErrorCollection = new ErrorCollection();
                            originalErrorCollection.setError(error);

                            // Known status codes map to typed exceptions carrying the response
                            // message, which the error handler below turns into specific events.
                            // For example, 403 becomes UnauthorizedException and then an
                            // UnauthorizedEvent.
                            switch (snapiResult.response().code()) {
                                case 400:
                                    return io.reactivex.Observable.error(new BadRequestException(originalErrorCollection));
                                case 401:
                                case 403:
                                    return io.reactivex.Observable.error(new UnauthorizedException(originalErrorCollection));
                                case 404: {
                                    return io.reactivex.Observable.error(new NotFoundException(originalErrorCollection));
                                }
                                case 410:
                                    Log.d(ForceAPIDataService.class.getSimpleName(), "***=> Error 410 received");
                                    return io.reactivex.Observable.error(
                                            new GoneException(originalErrorCollection)
                                    );
                                // Any other status, such as 500, becomes a plain RuntimeException
                                // and ends up as an UnrecoverableEvent.
                                default:
                                    return io.reactivex.Observable.error(
                                            new RuntimeException("Unexpected status code: " +
                                                    snapiResult.response().code() +
                                                    " for href: " +
                                                    href
                                            )
                                    );
                            }
                        }

                        // The successful body is emitted and then converted by ApiMapper into an
                        // instance of the requested type.
                        return io.reactivex.Observable.just(snapiResult.response().body());
                    } else {
                        // The throwable from a failed Result, such as a SocketTimeoutException,
                        // goes through the retry and error handling below unchanged.
                        Throwable throwable = snapiResult.error();

                        if (throwable != null) {
                            return io.reactivex.Observable.error(throwable);
                        } else {
                            return io.reactivex.Observable.error(new RuntimeException("An unknown error occurred in the API"));
                        }
                    }
                }
            ).map(collection -> ApiMapper.INSTANCE.map(type, collection)), io.reactivex.BackpressureStrategy.ERROR)
            .doOnNext(t -> LegacyDataServiceHelper.INSTANCE.write(cache, String.valueOf(href.hashCode()), t))
            .retry((count, throwable) -> count == 0 || ((throwable instanceof SocketTimeoutException) && count < 2))
            .onErrorResumeNext(throwable -> {
                // Connectivity problems are posted as a time out
                if ((throwable instanceof SocketTimeoutException ||
                    (throwable instanceof ConnectException) || (throwable instanceof UnknownHostException))) {
                    // Post the time out as an event
                    EventBus.getInstance().post(new TimeOutEvent());

                    // Observable.never() keeps the subject open without completing or failing it,
                    // so subscribers simply receive nothing after the event is posted.
                    return Observable.never();
                } else if (throwable instanceof GoneException) {
                    // The GoneEvent carries the error collection built from the 410 response
                    // message.
                    EventBus.getInstance().post(new GoneEvent(((GoneException) throwable).getCollection()));

                    return Observable.never();
                } else if (throwable instanceof UnauthorizedException) {
                    EventBus.getInstance().post(new UnauthorizedEvent());

                    return Observable.never();
                } else if (throwable instanceof NotFoundException) {
                    EventBus.getInstance().post(new NotFoundEvent());

                    return Observable.never();
                } else if (throwable instanceof BadRequestException) {
                    // The BadRequestEvent carries the error collection built from the 400 response
                    // message.
                    EventBus.getInstance().post(new BadRequestEvent(((BadRequestException) throwable).getCollection()));

                    return Observable.never();
                } else {
                    // Any other error is logged and posted as an unrecoverable event
                    final UnrecoverableEvent unrecoverableEvent = new UnrecoverableEvent();
                    // Errors reach this branch only after retry has declined to resubscribe, so
                    // the event is posted once per failed call.
                    Log.e(BaseDataService.class.getSimpleName(), "***=> An unrecoverable event on " + href);
                    // The original throwable is attached so that event listeners can inspect the
                    // cause.
                    unrecoverableEvent.throwable = throwable;
                    EventBus.getInstance().post(unrecoverableEvent);
                    return Observable.never();
                }
            })
            .subscribeOn(Schedulers.io())
            .subscribe(toReturn);

        return toReturn;
    }

    @Override
    public <T extends Collection> Observable<T> get(Class<T> type, String href, String cacheId) {
        return null;
    }
}
