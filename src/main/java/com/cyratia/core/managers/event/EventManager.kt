/*
 * Adapts the coroutine-based EventRepository to the older RxJava 1 IEventManager interface. Each
 * method runs one suspend repository call inside rxSingle on the RxJava 2 io scheduler. It then
 * turns the Single into an RxJava 1 Observable using a buffering backpressure strategy. The
 * forceRefresh flag set in the constructor goes to every read call.
 */
package com.cyratia.core.managers.event

import com.cyratia.api.models.Events
import com.cyratia.api.models.items.Event
import com.cyratia.api.models.items.Team
import com.cyratia.api.ApiModule
import com.cyratia.api.preferences.PreferenceRepositoryFactoryImpl
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.item.FileItemCache
import com.cyratia.core.data.repository.EventRepository
import com.cyratia.core.data.repository.ItemCacheRepository
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime
import rx.Observable

@Deprecated(level = DeprecationLevel.WARNING, message = "Use EventRepository directly")
class EventManager(private val forceRefresh: Boolean = false) : IEventManager {

    /**
     * This is a getter, not a stored value, so each access builds a new EventRepository and file
     * cache for the current team session's team id.
     */
    private val eventRepository: EventRepository
        get() = CoreApplication.instance.let { app ->
            // The newer team session holds no compat event calls; they live on the legacy
            // EventRepository, built here from the app's SnAPI and a file item cache.
            EventRepository(app.snAPI(), app.appSession.userSession().teamSession().teamId,
                FileItemCache(app, ApiModule().providesGson(), ItemCacheRepository(PreferenceRepositoryFactoryImpl(app))))
        }

    override fun getRepeatingEventSeries(team: Team, uuid: String): Observable<Events> {
        // The Observable emits one Events value and then completes; an exception thrown by the
        // repository reaches the subscriber as onError.
        return RxJavaInterop.toV1Observable(rxSingle {
            Events(eventRepository.repeatingEventSeries(uuid, forceRefresh).compatEvents)
        }.subscribeOn(Schedulers.io()).toObservable(), BackpressureStrategy.BUFFER)
    }

    override fun getEventWithId(team: Team, eventId: String): Observable<Event> {
        return RxJavaInterop.toV1Observable(rxSingle {
            // first() throws NoSuchElementException when the lookup returns no events, and the
            // subscriber receives that as an error.
            eventRepository.event(eventId, forceRefresh).compatEvents.first()
        }.subscribeOn(Schedulers.io()).toObservable(), BackpressureStrategy.BUFFER)
    }

    override fun getAllGames(team: Team): Observable<Events> {
        return RxJavaInterop.toV1Observable(rxSingle {
            // upcomingGames gets a start point twenty years before the current moment rather than
            // the present time.
            val subDate = DateTime.now().minusYears(20)
            Events(eventRepository.upcomingGames(subDate, forceRefresh).compatEvents)
        }.subscribeOn(Schedulers.io()).toObservable(), BackpressureStrategy.BUFFER)
    }

    override fun postFinalScore(event: Event, scoreFor: Int, scoreAgainst: Int): Observable<Events> {
        return RxJavaInterop.toV1Observable(rxSingle {
            // Scores are sent as strings, so 3 and 1 become "3" and "1"; forceRefresh is not
            // passed to this write.
            Events(eventRepository.updateFinalScore(event.id, scoreFor.toString(), scoreAgainst.toString()).compatEvents)
        }.subscribeOn(Schedulers.io()).toObservable(), BackpressureStrategy.BUFFER)
    }

}
