/*
 * Serves one team's live chat messages, scoreboards and event timers from a Firebase Realtime
 * Database shard, as RxJava 1 streams and suspend calls. Every stream operation starts from
 * completedAuth: a Ready result lets it build a reference under one of the fixed root paths, and
 * any other completed result becomes a TSLException, false, or a plain completion. Reads attach
 * Firebase listeners inside Observable.create, so unsubscribing removes them, and parsed snapshots
 * go out as LiveChildEvent values. Writes block on Tasks.await and are skipped while outdated is
 * set. timer and handleServerOffset share the subscriptions composite and timerCount, which keep
 * _offset fed.
 */
package com.cyratia.cyratia.core.managers.live

import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.repository.FirebaseAuthRepository
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.core.events.LiveChildEvent
import com.cyratia.cyratia.core.models.LiveVersion
import com.cyratia.cyratia.core.models.live.BaseLiveChild
import com.cyratia.cyratia.core.models.live.LiveMessage
import com.cyratia.cyratia.core.models.live.LiveScoreboard
import com.cyratia.cyratia.core.models.live.LiveTimer
import com.cyratia.cyratia.lumberjack.Lumberjack
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrNull
import rx.Completable
import rx.Observable
import rx.Subscriber
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

/**
 * Manages live team chat messages through firebase
 */
class FirebaseLiveManager(
    private val teamId: String,
    shardUrl: String,
    private val networkingManager: NetworkingManager,
    private val firebaseAuthRepo: FirebaseAuthRepository,
    private val parser: FirebaseModelParser,
    private val pushNotificationSender: LivePushNotificationSender
) : LiveManager {
    /**
     * post, delete and updateLastVisitedEvent filter on this same flag. While it is true, their
     * single auth item is dropped, so those streams complete without writing.
     */
    override fun isOutOfDate(): Boolean =
        outdated
    private var outdated: Boolean = false
    override fun outdateVersionDetails(): LiveVersion {
        return outdatedVersion
    }
    private var outdatedVersion: LiveVersion = LiveVersion()

    /**
     * Holds the last value from the offset listener. It stays 0.0 until a timer stream has passed
     * auth and the first offset snapshot has arrived.
     */
    private var _offset: Double = 0.0
    override val offset: Double
        get() = _offset


    private val databaseReference: DatabaseReference =
        FirebaseDatabase.getInstance(shardUrl).reference
    /**
     * Holds the bare auth-subject subscription from init and the offset listener subscription.
     * clear() unsubscribes both but leaves the composite usable for the next add.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Incremented on each timer subscribe and decremented on each unsubscribe. Reaching zero is
     * what clears subscriptions.
     */
    private val timerCount = AtomicInteger()

    init {
        // Authentication starts without being awaited and outside any lifecycle of this manager.
        // Its results arrive through authResultSubject1, which completedAuth reads.
        GlobalScope.launch {
            firebaseAuthRepo.authenticateWithFirebaseIfNecessary()
        }
        // This subscribes with no handlers and keeps the subscription in the composite, so the
        // first handleServerOffset call unsubscribes it again.
        subscriptions.add(firebaseAuthRepo.authResultSubject1.subscribe())
    }

    /**
     * Each access builds a new stream that emits the first result whose isCompleted() is true and
     * then completes. Every operation below therefore runs at most once per subscription.
     */
    private val completedAuth: Observable<FirebaseAuthResult>
        get() = firebaseAuthRepo.authResultSubject1.filter{it.isCompleted()}.take(1)

    /**
     * Only the newest locker room child is read: its first event is mapped to the message, and
     * take(1) then unsubscribes, which removes the listener. If nothing arrives within three
     * seconds, for example in an empty locker room, the timeout is swallowed and the stream
     * completes empty. Only a non-Ready auth result reaches the caller as an error.
     */
    override fun lastLockerRoomMessage(): Observable<LiveMessage> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap { auth ->
                    if (auth is FirebaseAuthResult.Ready) {
                        println("Authenticated - " + "grabbing locker room")

                        val queryRef = databaseReference.child(LOCKER_ROOMS).child(teamId).limitToLast(1)

                        return@switchMap observeChildren(queryRef, LiveMessage::class.java)
                                .map{it.message}
                                .cast(LiveMessage::class.java)
                                .take(1)
                                .timeout(3,TimeUnit.SECONDS)
                                .onErrorResumeNext(
                                        Observable.empty()
                                )
                    } else {
                        return@switchMap Observable.error(TSLException())
                    }

                } as Observable<LiveMessage>
    }

    /**
     * Emits the last 50 locker room messages as CHILD_ADDED events, then live changes. Because the
     * query keeps a 50-item window, Firebase reports the oldest entry as removed when a new one
     * arrives.
     */
    override fun lockerRoomMessages(): Observable<LiveChildEvent> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap { auth ->
                    if (auth is FirebaseAuthResult.Ready) {
                        val queryRef = databaseReference.child(LOCKER_ROOMS).child(teamId).limitToLast(50)

                        return@switchMap observeChildren(queryRef, LiveMessage::class.java)
                    } else {
                        return@switchMap Observable.error(TSLException())
                    }
                }
    }

    /**
     * Loads an older page. Keys are ordered and cut at startingFrom inclusive, then the last 50
     * are kept. Paging from the oldest loaded key K returns K again plus up to 49 older messages,
     * so one entry overlaps.
     */
    override fun lockerRoomMessages(startingFrom: String): Observable<LiveChildEvent> {
        return completedAuth
            .delay(100, TimeUnit.MILLISECONDS)
            .switchMap { auth ->
                if (auth is FirebaseAuthResult.Ready) {
                    val queryRef = databaseReference
                        .child(LOCKER_ROOMS)
                        .child(teamId)
                        .orderByKey()
                        .endAt(startingFrom)
                        .limitToLast(50)
                    observeChildren(queryRef, LiveMessage::class.java)
                } else {
                    Observable.error(TSLException())
                }
            }
    }

    /**
     * Get the last [limit] image messages from the event chat.
     */
    override suspend fun getLastEventImages(eventId: String, limit: Int): ImageMessagesResponse {
        // awaitFirstOrNull yields null if completedAuth ends without a completed result. The
        // value, null or not, is passed to the getLastImageMessages extension.
        val auth = RxJavaInterop.toV2Observable(completedAuth).awaitFirstOrNull()
        return databaseReference.getLastImageMessages(auth, eventId, limit, parser)
    }
    override suspend fun getLastLegacyTeamChatMessage(): LastLegacyTeamChatResponse {
        val auth = RxJavaInterop.toV2Observable(completedAuth.filter { it.isCompleted() }).awaitFirstOrNull()
        return databaseReference.getLastLegacyTeamChatMessage(auth, teamId, parser)
    }

    override suspend fun getLastEventTextMessage(eventId: String): LastMessageResponse {
        val auth = RxJavaInterop.toV2Observable(completedAuth).awaitFirstOrNull()
        return databaseReference.getLastTextMessages(auth, eventId, 1, parser)
    }

    override
    /**
     * Streams the getQueryForLastImageMessages extension query, capped at 100, after the same
     * one-second delay as the other live streams.
     */
    fun eventImageMessages(eventId: String): Observable<LiveChildEvent> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap { auth ->
                    if (auth is FirebaseAuthResult.Ready) {
                       return@switchMap observeChildren(
                               databaseReference.getQueryForLastImageMessages(eventId, 100), LiveMessage::class.java)
                    } else  {
                        return@switchMap Observable.error(TSLException())
                    }
                } as Observable<LiveChildEvent>
    }

    override
    fun eventMessages(eventId: String): Observable<LiveChildEvent> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap { auth ->
                    if (auth is FirebaseAuthResult.Ready) {
                        val queryRef = databaseReference.child(EVENTS).child(eventId).limitToLast(50)
                       return@switchMap observeChildren(queryRef, LiveMessage::class.java)
                    } else {
                        return@switchMap Observable.error(TSLException())
                    }
                }
    }

    /**
     * This is the paging counterpart of eventMessages, with the same inclusive endAt overlap as
     * the locker room version.
     */
    override fun eventMessages(eventId: String, startingFrom: String): Observable<LiveChildEvent> {
        return completedAuth
            .delay(100, TimeUnit.MILLISECONDS)
            .switchMap { auth ->
                if (auth is FirebaseAuthResult.Ready) {
                    val queryRef = databaseReference
                        .child(EVENTS).child(eventId)
                        .orderByKey()
                        .endAt(startingFrom)
                        .limitToLast(50)
                    observeChildren(queryRef, LiveMessage::class.java)
                } else {
                    Observable.error(TSLException())
                }
            }
    }

    override fun scoreboards(eventId: String): Observable<LiveChildEvent> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap { auth ->
                    if (auth is FirebaseAuthResult.Ready) {
                        // No limit is applied, so every scoreboard entry under the event is
                        // delivered as CHILD_ADDED before live updates.
                        return@switchMap observeChildren(databaseReference.child(SCOREBOARD).child(eventId),
                                LiveScoreboard::class.java)
                    } else {
                        return@switchMap Observable.error(TSLException())
                    }
                } as Observable<LiveChildEvent>
    }

    /**
     * Emits one count of scoreboard entries and completes. ChildCountListener completes after its
     * first snapshot, and the outer auth stream has already completed after take(1).
     */
    override fun scoreboardCount(eventId: String): Observable<Int> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap { auth ->
                    if (auth is FirebaseAuthResult.Ready) {
                        return@switchMap getChildCount(databaseReference.child(SCOREBOARD).child(eventId))
                    } else {
                        return@switchMap Observable.error(TSLException())
                    }
                } as Observable<Int>
    }

    /**
     * Each call restarts the server offset listener. Unsubscribing the last active timer clears
     * every entry in subscriptions, including the offset listener and the one added in init.
     */
    override fun timer(eventId: String): Observable<LiveTimer> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap { auth ->
                    if (auth is FirebaseAuthResult.Ready) {

                        // This runs for every timer stream that passes auth, so a later timer
                        // replaces the earlier offset listener rather than adding a second one.
                        handleServerOffset()

                        // Each value change at timer/eventId arrives as a CHILD_CHANGED event
                        // whose message is cast to LiveTimer. A snapshot the parser rejects is
                        // skipped.
                        return@switchMap observeValue(databaseReference.child(TIMER).child(eventId),
                                LiveTimer::class.java)
                                .map{it.message}
                                .cast(LiveTimer::class.java)
                                .doOnSubscribe { timerCount.incrementAndGet() }
                                .doOnUnsubscribe {
                                    // With two timer streams, the count goes 2, 1, 0 as they
                                    // unsubscribe. Only the last drop clears the composite, which
                                    // stops offset updates so _offset keeps its last value.
                                    if (timerCount.decrementAndGet() == 0) subscriptions.clear()
                                }
                    } else {
                        return@switchMap Observable.error(TSLException())
                    }
                } as Observable<LiveTimer>
    }

    /**
     * Writes the timer with the server timestamp as its Firebase priority, blocking the thread
     * delay emits on. A failed write throws inside switchMap and reaches the subscriber as an
     * error; a non-Ready auth result gives false.
     */
    override fun updateTimer(eventId: String, timer: LiveTimer): Observable<Boolean> {
        return completedAuth
                .delay(100, TimeUnit.MILLISECONDS)
                .switchMap { auth ->
                    if (auth is FirebaseAuthResult.Ready) {
                        val ref = databaseReference.child(TIMER).child(eventId)
                       return@switchMap Tasks.await(ref.setValue(timer, ServerValue.TIMESTAMP))
                               .let {
                                   Observable.just(true)
                               }
                    } else {
                        Observable.just(false)
                    }
                } as Observable<Boolean>
    }

    /**
     * Pushes the scoreboard as a new child under scoreboard/eventId. A notification is sent only
     * when shouldSendPush is true.
     */
    override fun post(eventId: String, scoreboard: LiveScoreboard, shouldSendPush: Boolean): Observable<Boolean> {
        return completedAuth
                .filter { !outdated }
                .delay(100, TimeUnit.MILLISECONDS)
                .switchMap { auth ->
                    if (auth is FirebaseAuthResult.Ready) {
                        val ref = databaseReference.child(SCOREBOARD).child(eventId)
                       return@switchMap post(ref, scoreboard, eventId, shouldSendPush)
                    } else {
                        return@switchMap Observable.just(false)
                    }
                } as Observable<Boolean>
    }

    /**
     * Pushes a chat message under events/eventId. Through the default sendPush of true, a
     * notification is attempted after every successful write.
     */
    override fun post(eventId: String, liveMessage: LiveMessage): Observable<Boolean> {
        return completedAuth
                .filter { !outdated }
                .delay(100, TimeUnit.MILLISECONDS)
                .switchMap { auth ->
                    if (auth is FirebaseAuthResult.Ready) {
                        val ref = databaseReference.child(EVENTS).child(eventId)
                        return@switchMap post(ref, liveMessage, eventId)
                    } else {
                        return@switchMap Observable.just(false)
                    }
                } as Observable<Boolean>
    }

    /**
     * There is no delay here, so map blocks on the thread delivering the auth result. A null
     * eventId selects the locker room path. Any exception from the removal or from
     * sendMessageDeleteNotification yields false, even after the removal has succeeded.
     */
    override fun delete(liveMessage: LiveMessage, eventId: String?): Observable<Boolean> {
        return completedAuth
                .filter { !outdated }
                .map {
                    if (it is FirebaseAuthResult.Ready) {
                        val deleteEventRef = if (eventId == null) { // Locker room message must not have an event ID
                            databaseReference.child(LOCKER_ROOMS).child(teamId).child(liveMessage.firebaseId)
                        } else {
                            databaseReference.child(EVENTS).child(eventId).child(liveMessage.firebaseId)
                        }
                        val removeTask = deleteEventRef.removeValue()
                        try {
                            Tasks.await(removeTask)
                            pushNotificationSender.sendMessageDeleteNotification(networkingManager, teamId, eventId, liveMessage.firebaseId)
                            return@map true
                        } catch (e: Exception) {

                        }
                    }
                        return@map false
                } as Observable<Boolean>
    }

    override fun sameTeam(teamId: String): Boolean {
        return teamId == this.teamId;
    }

    /**
     * defer plus create gives each subscriber its own value listener, and the Subscriptions.create
     * action detaches it on unsubscribe.
     */
    private fun getChildCount(ref: DatabaseReference): Observable<Int> {
        return Observable.defer {
            Observable.create<Int> {subscriber ->
                val listener = ChildCountListener(subscriber)
                ref.addValueEventListener(listener)
                subscriber.add(Subscriptions.create {
                    ref.removeEventListener(listener)
                })
            }
        }
    }

    /**
     * Emits exactly one Boolean and then completes. push() creates a new child key, and the
     * message is written with the server timestamp as priority. true is emitted before the
     * notification is tried, so a failing push sender is only printed.
     */
    private fun post(ref: DatabaseReference, liveMessage: LiveMessage, eventId: String?, sendPush: Boolean = true): Observable<Boolean> {
        return Observable.defer {
            Observable.create<Boolean> {
                val newChild = ref.push()
                val setTask = newChild.setValue(liveMessage, ServerValue.TIMESTAMP)

                try {
                    Tasks.await(setTask)
                    it.onNext(true)
                    if (sendPush) {
                        try {
                            pushNotificationSender.sendNotification(networkingManager, newChild, liveMessage, eventId)
                        } catch (pushError: Exception) {
                            pushError.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    // If the failure message contains permission denied in any letter case, this
                    // logs whether a Firebase user is signed in and calls deauthenticate on the
                    // repository. Other failures go straight to false.
                    e.message?.let { message ->
                        if (message.contains("permission denied", true)) {
                            var loggedIn = true
                            if(FirebaseAuth.getInstance().currentUser == null) {
                                loggedIn = false
                            }
                            Log.d("FirebaseLiveAuth", "Permission denial - team: "
                                    + "$teamId logged in: $loggedIn")
                            firebaseAuthRepo.deauthenticate()
                        }
                    }
                    it.onNext(false)
                    e.printStackTrace()
                }

                it.onCompleted()
            }
        }
    }

    /**
     * Unlike getChildCount, this keeps emitting: every value change is parsed and sent on until
     * unsubscribe removes the listener.
     */
    private fun <T : BaseLiveChild> observeValue(ref: Query, type: Class<T>): Observable<LiveChildEvent> {
        return Observable.defer {
            Observable.create<LiveChildEvent> {
                val listener = createValueListener(it, type)
                ref.addValueEventListener(listener)
                it.add(Subscriptions.create {
                    ref.removeEventListener(listener)
                })
            }
        }
    }

    private fun <T : BaseLiveChild> observeChildren(ref: Query, type: Class<T>): Observable<LiveChildEvent> {
        println("Observing $ref")
        // Firebase first replays every existing child in the query as onChildAdded, then reports
        // live changes to the same listener.
        return Observable.defer {
            Observable.create<LiveChildEvent> {
                val listener = createListener(it, type)
                ref.addChildEventListener(listener)
                it.add(Subscriptions.create {
                    ref.removeEventListener(listener)
                })
            }
        }
    }

    /**
     * Whole-value snapshots become CHILD_CHANGED events, and a null parse result sends nothing.
     * Cancellation is ignored, so this listener never ends its stream.
     */
    private fun <T : BaseLiveChild> createValueListener(subscriber: Subscriber<in LiveChildEvent>, type: Class<T>): ValueEventListener {
        return object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                parser.parseChild(dataSnapshot, type)?.let {
                    subscriber.onNext(LiveChildEvent(it, FirebaseEventType.CHILD_CHANGED))
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
    }

    /**
     * Each Firebase child callback maps to the event type of the same name, and previousChild is
     * passed through for ordering; removals carry none. Snapshots the parser rejects are dropped.
     */
    private fun <T : BaseLiveChild> createListener(subscriber: Subscriber<in LiveChildEvent>,
                                                   type: Class<T>): ChildEventListener {
        return object : ChildEventListener {

            override fun onChildAdded(snapshot: DataSnapshot, previousChild: String?) {
                val parse = parser.parseChild(snapshot, type)
                parse?.let {
                    subscriber.onNext(LiveChildEvent(it, FirebaseEventType.CHILD_ADDED, previousChild))
                }
            }

            override fun onChildChanged(snapshot: DataSnapshot, previousChild: String?) {
                parser.parseChild(snapshot, type)?.let {
                    subscriber.onNext(LiveChildEvent(it, FirebaseEventType.CHILD_CHANGED, previousChild))
                }
            }

            override fun onChildRemoved(snapshot: DataSnapshot) {
                parser.parseChild(snapshot, type)?.let {
                    subscriber.onNext(LiveChildEvent(it, FirebaseEventType.CHILD_REMOVED))
                }
            }

            override fun onChildMoved(snapshot: DataSnapshot, previousChild: String?) {
                parser.parseChild(snapshot, type)?.let {
                    subscriber.onNext(LiveChildEvent(it, FirebaseEventType.CHILD_MOVED, previousChild))
                }
            }

            /**
             * Every cancellation is logged, but only a permission-denied message calls
             * deauthenticate and errors the stream. Any other cancellation leaves the stream open,
             * though this listener receives nothing further.
             */
            override fun onCancelled(databaseError: DatabaseError) {
                SentryLogcatAdapter.e("FirebaseLiveManager", "Failed to listen for team: $teamId.")
                if (databaseError.message.contains("permission denied", true)) {
                    var loggedIn = true
                    if(FirebaseAuth.getInstance().currentUser == null) {
                        loggedIn = false
                    }
                    Log.d("FirebaseLiveAuth", "Permission denial - team: "
                            + "$teamId logged in: $loggedIn")
                    Log.d("FirebaseLiveManager", "Reauthenticating for team $teamId")
                    firebaseAuthRepo.deauthenticate()
                    subscriber.onError(databaseError.toException())
                    return
                }
            }
        }
    }

    /**
     * clear() first unsubscribes whatever the composite holds, including the previous offset
     * listener, so at most one offset listener is attached at a time.
     */
    private fun handleServerOffset() {
        subscriptions.clear()
        subscriptions.add(getOffsetObservable().subscribe {
            _offset = it
        })
    }

    /**
     * Reads the .info/serverTimeOffset node that Firebase maintains as the difference between the
     * server clock and the local clock. OffsetListener turns each change into a Double.
     */
    private fun getOffsetObservable(): Observable<Double> {
        return Observable.defer {
            Observable.create<Double> {
                val offsetRef = databaseReference.child(FIREBASE_SERVER_TIME_OFFSET_PATH)
                val listener = OffsetListener(it)
                offsetRef.addValueEventListener(listener)
                it.add(Subscriptions.create {
                    offsetRef.removeEventListener(listener)
                })
            }
        }
    }

    /**
     * Records the device's current time in milliseconds under events_last_visited/eventId/userId.
     * The blocking write runs on the thread delivering the auth result, and its failures are
     * logged and swallowed. The stream completes in every case: after the write, after a non-Ready
     * result, or without a write while outdated is set.
     */
    override fun updateLastVisitedEvent(eventId: String, userId: String): Completable {
        return completedAuth
                .filter { !outdated }
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        try {
                            val ref = databaseReference
                                .child(EVENTS_LAST_VISITED)
                                .child(eventId)
                                .child(userId)

                            Tasks.await(ref.setValue(System.currentTimeMillis()))
                        } catch (e: Exception){
                            Lumberjack().log(
                                "Error updating last visited event",
                                null,
                                "TSL",
                                false,
                                false
                            )
                        }
                    }
                    // The null item exists only to finish switchMap; toCompletable drops it and
                    // passes on the completion.
                    return@switchMap Observable.just(null)
                }
                .toCompletable()
    }

    companion object {
        private const val FIREBASE_SERVER_TIME_OFFSET_PATH = "/.info/serverTimeOffset"
        private const val EVENTS_LAST_VISITED = "events_last_visited"
        private const val TIMER = "timer"

        private const val SCOREBOARD = "scoreboard"
        /**
         * Unlike the other paths, these two are public, so code outside this class can read them.
         */
        const val LOCKER_ROOMS = "locker_rooms"
        const val EVENTS = "events"
    }
}
