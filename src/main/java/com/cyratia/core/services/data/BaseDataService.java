/*
 * Sends POST, PUT and DELETE requests through the application's API client and turns each response
 * into an RxJava 1 Observable. Failures are reported as typed events on the global EventBus, not
 * as onError. Request bodies are JSON, built from a Template wrapped under a "template" key or
 * from a raw string. The result is converted with BackpressureStrategy.ERROR and flat-mapped in
 * order. A transport error or non-2xx status posts an event and returns Observable.never(), so
 * subscribers then see no item and no termination and must listen on the bus. A body is mapped
 * with ApiMapper, and otherwise a null is emitted. The deleteInStream methods return the client's
 * Completable unchanged, so their errors reach the caller directly.
 */
package com.cyratia.core.services.data;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyratia.api.models.ErrorCollection;
import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.snapi.CJCollection;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.events.BadRequestEvent;
import com.cyratia.core.events.DeleteFailedEvent;
import com.cyratia.core.events.GoneEvent;
import com.cyratia.core.events.NotFoundEvent;
import com.cyratia.core.events.TimeOutEvent;
import com.cyratia.core.events.UnauthorizedEvent;
import com.cyratia.core.events.UnrecoverableEvent;
import com.cyratia.core.mapper.ApiMapper;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava2.Result;

import rx.Observable;
import rx.functions.Func1;

@Deprecated
public abstract class BaseDataService implements IDataService {

    /**
     * Content type for every request body built in this class.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Gson instance taken from the application and used to serialize templates.
     */
    private final Gson mGson = CoreApplication.Companion.getGson();

    @Override
    public <T extends Collection> Observable<T> create(final Class<T> entityClass, final String href, Template template) {
        io.reactivex.Observable<Result<CJCollection>> responseBody = CoreApplication
                .Companion
                .getInstance()
                .snAPI()
                .getSnapiClient()
                .post(href, createRequestBody(template))
                .toObservable();

        return RxJavaInterop.toV1Observable(responseBody,
                BackpressureStrategy.ERROR).flatMap(new Func1<Result<CJCollection>, Observable<T>>() {
            @Override
            public Observable<T> call(final Result<CJCollection> result) {

                Log.d(BaseDataService.class.getSimpleName(), "***=> POST href " + href);

                if (result.isError()) {
                    // An EOFException with no response is treated as an empty reply and emits
                    // null, not an error event.
                    if (result.error() instanceof EOFException && result.response() == null) {
                        return Observable.just(null);
                    } else {
                        onRetrofitError(result.error());
                        // never() leaves the subscriber waiting; the outcome is delivered only by
                        // the event that onRetrofitError posted.
                        return Observable.never();
                    }
                }

                if (result.response() != null && !result.response().isSuccessful()) {
                    // Only a 410 on an href containing "android_subscription" is exempt; a 410 on
                    // any other href posts GoneEvent through onSnapiError.
                    if (result.response().code() == 410 && href.contains("android_subscription")) {
                        // a 410 from the subscription endpoint yields an empty result instead of an error event
                        Log.d(BaseDataService.class.getSimpleName(), "***=> POST href " + href);
                        return Observable.just(null);
                    } else {
                        onSnapiError(result.response().code(), result.response().message(), href);
                        return Observable.never();
                    }
                }

                // When isError() is false, Retrofit's Result holds a response, so response() is
                // non-null at this point.
                if (result.response().body() != null)
                    return Observable.just(ApiMapper.INSTANCE.map(entityClass, result.response().body()));

                return Observable.just(null);
            }
        });
    }

    @Override
    public <T extends Collection> Observable<T> create(final Class<T> entityClass, final String href, Template template, String rawBody) {
        io.reactivex.Observable<Result<CJCollection>> responseBody = CoreApplication
                .Companion
                .getInstance()
                .snAPI()
                .getSnapiClient()
                .post(href, createRequestBody(rawBody))
                .toObservable();

        return RxJavaInterop.toV1Observable(
                responseBody,
                BackpressureStrategy.ERROR
        ).flatMap(new Func1<Result<CJCollection>, Observable<T>>() {
            @Override
            public Observable<T> call(final Result<CJCollection> result) {

                Log.d(BaseDataService.class.getSimpleName(), "***=> POST href " + href);

                if (result.isError()) {
                    if (result.error() instanceof EOFException && result.response() == null) {
                        return Observable.just(null);
                    } else {
                        onRetrofitError(result.error());
                        return Observable.never();
                    }
                }

                if (result.response() != null && !result.response().isSuccessful()) {
                    onSnapiError(result.response().code(), result.response().message(), href);
                    return Observable.never();
                }

                if (result.response().body() != null)
                    return Observable.just(ApiMapper.INSTANCE.map(entityClass, result.response().body()));

                return Observable.just(null);
            }
        });
    }

    @Override
    public <T extends Collection> Observable<T> update(final Class<T> entityClass, final String href, Template template) {
        io.reactivex.Observable<Result<CJCollection>> responseBody = CoreApplication
                .Companion
                .getInstance()
                .snAPI()
                .getSnapiClient()
                .put(href, createRequestBody(template))
                .toObservable();

        return RxJavaInterop.toV1Observable(responseBody, BackpressureStrategy.ERROR).flatMap(new Func1<Result<CJCollection>, Observable<T>>() {
            @Override
            public Observable<T> call(final Result<CJCollection> result) {

                Log.d(BaseDataService.class.getSimpleName(), "***=> PUT href " + href);

                if (result.isError()) {
                    onRetrofitError(result.error());
                    return Observable.never();
                }

                if (result.response() != null && !result.response().isSuccessful()) {
                    onSnapiError(result.response().code(), result.response().message(), href);
                    return Observable.never();
                }

                if (result.response().body() != null)
                    return Observable.just(ApiMapper.INSTANCE.map(entityClass, result.response().body()));

                return Observable.just(null);
            }
        });
    }

    @Override
    public Observable delete(final String href) {
        io.reactivex.Observable<Object> responseBody = CoreApplication
                .Companion
                .getInstance()
                .snAPI()
                .getSnapiClient()
                .delete(href)
                .toObservable();

        // Any failure is turned into a bus event and a never-terminating stream.
        return RxJavaInterop.toV1Observable(responseBody, BackpressureStrategy.ERROR).onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
            @Override
            public Observable<Object> call(final Throwable throwable) {

                onDeleteError(throwable);

                return Observable.never();
            }
        });
    }

    @Override
    public Observable delete(final String href, Template template) {
        io.reactivex.Observable<Object> responseBody = CoreApplication
                .Companion
                .getInstance()
                .snAPI()
                .getSnapiClient()
                .delete(href, createRequestBody(template))
                .toObservable();

        return RxJavaInterop.toV1Observable(responseBody, BackpressureStrategy.ERROR).onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
            @Override
            public Observable<Object> call(final Throwable throwable) {

                onDeleteError(throwable);

                return Observable.never();
            }
        });
    }

    @Override
    public Completable deleteInStream(String href) {
        return CoreApplication
                .Companion
                .getInstance()
                .snAPI()
                .getSnapiClient()
                .delete(href);
    }

    @Override
    public Completable deleteInStream(String href, Template template) {
        return CoreApplication
                .Companion
                .getInstance()
                .snAPI()
                .getSnapiClient()
                .delete(href, createRequestBody(template));
    }

    /**
     * Example: a template serializes to {"template": {...}}, and a null template sends "{}".
     */
    private RequestBody createRequestBody(Template template) {
        if (template != null) {
            final JsonElement templateJson = mGson.toJsonTree(template);
            final JsonObject params = new JsonObject();
            params.add("template", templateJson);

            Log.d(BaseDataService.class.getSimpleName(), "***=> " + params.toString());

            return RequestBody.create(JSON, params.toString());
        } else {
            return RequestBody.create(JSON, "{}");
        }
    }

    private RequestBody createRequestBody(String rawBody) {
        // A null raw body sends "{}".
        if (rawBody != null) {
            return RequestBody.create(JSON, rawBody);
        } else {
            return RequestBody.create(JSON, "{}");
        }
    }

    private void onDeleteError(Throwable throwable) {
        Log.d(BaseDataService.class.getSimpleName(), "***=> Delete failed because " + throwable.getMessage());
        throwable.printStackTrace();

        // check for timeouts
        if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            EventBus.getInstance().post(new TimeOutEvent());
        } else {
            EventBus.getInstance().post(new DeleteFailedEvent(throwable.getMessage()));
        }

    }

    private void onRetrofitError(Throwable throwable) {
        Log.d(BaseDataService.class.getSimpleName(), "***=> onRetrofitError " + throwable.getMessage());
        throwable.printStackTrace();

        // check for commons timeouts
        if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            EventBus.getInstance().post(new TimeOutEvent());
        } else {
            final UnrecoverableEvent unrecoverableEvent = new UnrecoverableEvent();
            unrecoverableEvent.throwable = throwable;
            EventBus.getInstance().post(unrecoverableEvent);
        }
    }

    private void onSnapiError(int code, String message, String href) {
        Log.d(BaseDataService.class.getSimpleName(), "***=> An unsuccessful snapi call for " + href + " response code " + code + " with message" + message);

        // The response's status message becomes the error text carried by BadRequestEvent and
        // GoneEvent.
        com.cyratia.api.models.internal.Error errorInstance = new com.cyratia.api.models.internal.Error();
        errorInstance.message = message;

        ErrorCollection error = new ErrorCollection();
        error.setError(errorInstance);

        switch (code) {
            case 400:
                EventBus.getInstance().post(new BadRequestEvent(error));
                break;
            case 401:
            // 401 and 403 share one event.
            case 403:
                EventBus.getInstance().post(new UnauthorizedEvent());
                break;
            case 404:
                EventBus.getInstance().post(new NotFoundEvent());
                break;
            case 410:
                // alert the view that the href requested is no longer available.
                Log.d(ForceAPIDataService.class.getSimpleName(), "***=> Error 410 received");
                EventBus.getInstance().post(new GoneEvent(error));
                break;
            // Any code without its own case, such as 500, becomes an UnrecoverableEvent naming the
            // code and href.
            default:
                // Unknown status code. Throw as an unrecoverable event
                Log.e(BaseDataService.class.getSimpleName(), "***=> Http return code = {" + code + "} is an unrecoverable event");
                UnrecoverableEvent unrecoverableErrorPolicyEvent = new UnrecoverableEvent();
                unrecoverableErrorPolicyEvent.throwable = new RuntimeException("Unexpected status code: " + code + " for href: " + href);
                EventBus.getInstance().post(unrecoverableErrorPolicyEvent);
                break;
        }
    }

}
