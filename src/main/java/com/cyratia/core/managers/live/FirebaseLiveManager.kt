/*
 * Connects one team's live chat, scoreboards and timers to a Firebase Realtime Database shard and
 * exposes them as RxJava 1 streams, Completables and suspend calls. Nearly every public method
 * waits on completedAuth for the first finished authentication result, then either builds a query
 * under one of the companion paths or writes to one. Reads go through observeChildren,
 * observeValue or getChildCount, which add a Firebase listener and remove it when the subscriber
 * unsubscribes. Writes block on Tasks.await after a delay, and most are skipped once the startup
 * version check sets outdated. The timer streams share the subscriptions set with the server time
 * offset listener.
 */
package com.cyratia.core.managers.live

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
import com.cyratia.core.CoreApplication
import com.cyratia.cyratia.core.data.repository.FirebaseAuthRepository
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.core.event_bus.EventBus
import com.cyratia.core.events.LiveChildEvent
import com.cyratia.core.events.VersionOutOfDateEvent
import com.cyratia.core.models.LiveVersion
import com.cyratia.core.models.live.BaseLiveChild
import com.cyratia.core.models.live.LiveMessage
import com.cyratia.core.models.live.LiveScoreboard
import com.cyratia.core.models.live.LiveTimer
import com.cyratia.lumberjack.Lumberjack
import hu.akarnokd.rxjava.interop.RxJavaInterop
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrNull
import kotlinx.coroutines.tasks.await
import rx.Completable
import rx.Observable
import rx.Subscriber
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

/**
 * The manager is bound to a single team and a single database shard. The auth repository is both
 * waited on before each query and reset when the server reports a permission denial.
 */
class FirebaseLiveManager(
        internal val teamId: String,
        shardUrl: String,
        internal val firebaseAuthRepo: FirebaseAuthRepository,
        private val parser: FirebaseModelParser,
        internal val pushNotificationSender: LivePushNotificationSender
) : LiveManager {
    /**
     * Root reference of the shard given in the constructor. Each path below is built from it as
     * child(path).child(id).
     */
    internal val databaseReference: DatabaseReference
    /**
     * Holds the no-op auth subscription from init and the offset listener from handleServerOffset.
     * A call to clear() disposes of everything in it at once.
     */
    internal val subscriptions = CompositeSubscription()
    /**
     * Number of live timer subscriptions. When the last one unsubscribes, the subscriptions set is
     * cleared.
     */
    private val timerCount = AtomicInteger()

    /**
     * Written by the startup coroutine and read from Rx threads. outdatedVersion is assigned
     * before this flag is written, so a reader that sees true also sees that version.
     */
    @Volatile
    private var outdated: Boolean = false
    /**
     * Holds an empty LiveVersion until the startup check finds the app too old.
     */
    private var outdatedVersion: LiveVersion = LiveVersion()

    init {
        // FirebaseDatabase.getInstance(url) returns the instance for that shard, so managers made
        // for different URLs talk to different databases.
        this.databaseReference = FirebaseDatabase.getInstance(shardUrl).reference

        // Runs the version check off the constructor without blocking it. No write is gated until
        // this sets outdated, so a post sent right after construction can still go through.
        GlobalScope.launch {
            val authResult = firebaseAuthRepo.authenticateWithFirebaseIfNecessary()

            if (authResult is FirebaseAuthResult.Ready) {
                val version = liveVersion
                val earliestSupportedVersion = version.earliestSupportedVersion

                // An earliest version of 0 or less turns the check off. For example, earliest 120
                // with app version 118 marks the app outdated, while earliest 0 never does.
                if (earliestSupportedVersion > 0) {
                    val current = CoreApplication.getInstance().appVersionCode

                    // An app version code of 0 is treated as unknown and never counts as outdated.
                    if (current != 0 && current < earliestSupportedVersion) {
                        outdatedVersion = version
                        outdated = true

                        EventBus.getInstance().post(VersionOutOfDateEvent(version))
                    }
                }
            }
        }

        subscriptions.add(firebaseAuthRepo.authResultSubject1.subscribe())
    }

    /**
     * A new chain is built on each access. It waits for the first auth result whose isCompleted()
     * is true and then completes, so each caller gets one Ready or failed result.
     */
    private val completedAuth: Observable<FirebaseAuthResult>
        get() = firebaseAuthRepo
                .authResultSubject1
                .filter { it.isCompleted() }
                .take(1)

    /**
     * Emits at most the newest locker room message. If nothing arrives within 3 seconds, or the
     * query fails, the stream completes empty instead of failing.
     */
    override fun lastLockerRoomMessage(): Observable<LiveMessage> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        println("Authenticated - grabbing locker room")
                        val lockerRoom = databaseReference.child(LOCKER_ROOMS).child(teamId).limitToLast(1)

                        observeChildren(lockerRoom, LiveMessage::class.java)
                                .map { event -> event.message }
                                .cast(LiveMessage::class.java)
                                .take(1)
                                .timeout(3, TimeUnit.SECONDS)
                                .onErrorResumeNext(Observable.empty<LiveMessage>())
                    } else {
                        // A completed auth result that is not Ready reaches the caller as a
                        // TSLException error. In this method the error is not swallowed by the
                        // inner onErrorResumeNext.
                        Observable.error(TSLException())
                    }
                }
    }

    /**
     * Streams added, changed, moved and removed events for the latest 50 locker room messages. The
     * stream keeps listening until unsubscribed.
     */
    override fun lockerRoomMessages(): Observable<LiveChildEvent> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        val lockerRoom = databaseReference
                                .child(LOCKER_ROOMS)
                                .child(teamId)
                                .limitToLast(50)

                        observeChildren(lockerRoom, LiveMessage::class.java)
                    } else {
                        Observable.error(TSLException())
                    }
                }
    }

    /**
     * Loads an older page. endAt is inclusive, so the page is up to 50 messages with keys ordered
     * at or before startingFrom, and the message with key startingFrom is repeated as the last
     * item.
     */
    override fun lockerRoomMessages(startingFrom: String): Observable<LiveChildEvent> {
        return completedAuth
                .delay(100, TimeUnit.MILLISECONDS)
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        val lockerRoom = databaseReference
                                .child(LOCKER_ROOMS)
                                .child(teamId)
                                .orderByKey()
                                .endAt(startingFrom)
                                .limitToLast(50)

                        observeChildren(lockerRoom, LiveMessage::class.java)
                    } else {
                        Observable.error(TSLException())
                    }
                }
    }

    /**
     * awaitFirstOrNull yields null if completedAuth completes without emitting. The extension
     * function receives the auth result, which may be null, and decides what to fetch.
     */
    override suspend fun getLastEventImages(eventId: String, limit: Int): ImageMessagesResponse {
        return databaseReference.getLastImageMessages(
                RxJavaInterop.toV2Observable(completedAuth).awaitFirstOrNull(),
                eventId,
                limit,
                parser
        )
    }

    /**
     * Uses the team id rather than an event id, and passes the auth result on in the same way as
     * getLastEventImages.
     */
    override suspend fun getLastLegacyTeamChatMessage(): LastLegacyTeamChatResponse {
        return databaseReference.getLastLegacyTeamChatMessage(
                RxJavaInterop.toV2Observable(completedAuth.filter { it.isCompleted() }).awaitFirstOrNull(),
                teamId,
                parser
        )
    }

    /**
     * Same flow as getLastEventImages, with the limit fixed at 1 and text messages in place of
     * images.
     */
    override suspend fun getLastEventTextMessage(eventId: String): LastMessageResponse {
        return databaseReference.getLastTextMessages(
                RxJavaInterop.toV2Observable(completedAuth).awaitFirstOrNull(),
                eventId,
                1,
                parser
        )
    }

    /**
     * The query is built by getQueryForLastImageMessages, which caps it at the newest 100 image
     * messages of the event.
     */
    override fun eventImageMessages(eventId: String): Observable<LiveChildEvent> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        val eventMessagesQuery = databaseReference.getQueryForLastImageMessages(eventId, 100)

                        observeChildren(eventMessagesQuery, LiveMessage::class.java)
                    } else {
                        Observable.error(TSLException())
                    }
                }
    }

    /**
     * Mirrors lockerRoomMessages but reads the event's own room under EVENTS.
     */
    override fun eventMessages(eventId: String): Observable<LiveChildEvent> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        val eventRoom = databaseReference
                                .child(EVENTS)
                                .child(eventId)
                                .limitToLast(50)

                        observeChildren(eventRoom, LiveMessage::class.java)
                    } else {
                        Observable.error(TSLException())
                    }
                }
    }

    /**
     * Event version of the paged locker room query, including the inclusive endAt boundary.
     */
    override fun eventMessages(eventId: String, startingFrom: String): Observable<LiveChildEvent> {
        return completedAuth
                .delay(100, TimeUnit.MILLISECONDS)
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        val eventRoom = databaseReference
                                .child(EVENTS)
                                .child(eventId)
                                .orderByKey()
                                .endAt(startingFrom)
                                .limitToLast(50)

                        observeChildren(eventRoom, LiveMessage::class.java)
                    } else {
                        Observable.error(TSLException())
                    }
                }
    }

    /**
     * Scoreboards are not limited, so every child under the event is delivered as an added event
     * first.
     */
    override fun scoreboards(eventId: String): Observable<LiveChildEvent> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        val scoreboard = databaseReference
                                .child(SCOREBOARD)
                                .child(eventId)

                        observeChildren(scoreboard, LiveScoreboard::class.java)
                    } else {
                        Observable.error(TSLException())
                    }
                }
    }

    /**
     * Emits one count and completes, because getChildCount finishes after its first snapshot.
     */
    override fun scoreboardCount(eventId: String): Observable<Int> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        val scoreboard = databaseReference
                                .child(SCOREBOARD)
                                .child(eventId)

                        getChildCount(scoreboard)
                    } else {
                        Observable.error(TSLException())
                    }
                }
    }

    /**
     * Each subscription restarts the server offset listener, so offset can be refreshed while a
     * timer is on screen.
     */
    override fun timer(eventId: String): Observable<LiveTimer> {
        return completedAuth
                .delay(1, TimeUnit.SECONDS)
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        // Calling this clears the whole subscriptions set, including the init
                        // subscription, before it adds a new offset listener.
                        handleServerOffset()

                        val timerRef = databaseReference.child(TIMER).child(eventId)

                        // observeValue emits CHILD_CHANGED events for every snapshot that parses,
                        // and these are unwrapped here to the LiveTimer itself.
                        observeValue(timerRef, LiveTimer::class.java)
                            .map { event -> event.message }
                            .cast(LiveTimer::class.java)
                            .doOnSubscribe { timerCount.incrementAndGet() }
                            .doOnUnsubscribe { if (timerCount.decrementAndGet() == 0) subscriptions.clear() }
                    } else {
                        Observable.error(TSLException())
                    }
                }
    }

    /**
     * Emits false when auth is not Ready. A failed write makes Tasks.await throw, which reaches
     * the subscriber as an error rather than false.
     */
    override fun updateTimer(eventId: String, timer: LiveTimer): Observable<Boolean> {
        return completedAuth
                .delay(100, TimeUnit.MILLISECONDS)
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        val timerRef = databaseReference.child(TIMER).child(eventId)

                        // The second argument to setValue is the priority, so the server's write
                        // time is stored as the node's priority. This blocks the delay's scheduler
                        // thread until the write finishes.
                        Tasks.await(timerRef.setValue(timer, ServerValue.TIMESTAMP))

                        Observable.just(true)
                    } else {
                        Observable.just(false)
                    }
                }
    }

    /**
     * If the app is outdated, the single auth result is filtered out and the stream completes with
     * no value, so callers see neither true nor false.
     */
    override fun post(eventId: String, scoreboard: LiveScoreboard, shouldSendPush: Boolean): Observable<Boolean> {
        return completedAuth
                .filter { !outdated }
                .delay(100, TimeUnit.MILLISECONDS)
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        val newScoreboard = databaseReference.child(SCOREBOARD).child(eventId)

                        // Passes shouldSendPush through so that scoreboard posts can skip the
                        // notification.
                        post(newScoreboard, scoreboard, eventId, shouldSendPush)
                    } else {
                        Observable.just(false)
                    }
                }
    }

    /**
     * The message is pushed under a new generated key in the event's room. A push notification is
     * always requested.
     */
    override fun post(eventId: String, liveMessage: LiveMessage): Observable<Boolean> {
        return completedAuth
                .filter { !outdated }
                .delay(100, TimeUnit.MILLISECONDS)
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        val newEvent = databaseReference.child(EVENTS).child(eventId)

                        post(newEvent, liveMessage, eventId)
                    } else {
                        Observable.just(false)
                    }
                }
    }

    /**
     * Deletes from the locker room when eventId is null and from the event room otherwise. No
     * delay is applied, so the blocking await runs on the thread that delivered the auth result.
     */
    override fun delete(liveMessage: LiveMessage, eventId: String?): Observable<Boolean> {
        return completedAuth
                .filter { !outdated }
                .map {
                    var success = false

                    if (it is FirebaseAuthResult.Ready) {
                        val deletion = if (eventId == null) {
                            databaseReference.child(LOCKER_ROOMS).child(teamId).child(liveMessage.firebaseId).removeValue()
                        } else {
                            databaseReference.child(EVENTS).child(eventId).child(liveMessage.firebaseId).removeValue()
                        }

                        // Any exception, including one thrown by the delete notification after a
                        // successful removal, leaves success false.
                        try {
                            Tasks.await(deletion)
                            pushNotificationSender.sendMessageDeleteNotification(teamId, eventId, liveMessage.firebaseId)
                            success = true
                        } catch (e1: Exception) {
                        }
                    }

                    success
                }
    }

    override fun sameTeam(teamId: String): Boolean {
        return teamId == this.teamId
    }

    /**
     * Last known server time offset from /.info/serverTimeOffset, which Firebase reports in
     * milliseconds. It reads 0 until the first value arrives.
     */
    override val offset: Double get() {
        return _offset
    }

    /**
     * Emits the current child count once and completes. A cancelled read reports the error.
     */
    private fun getChildCount(ref: DatabaseReference): Observable<Int> {
        // The listener is removed when the subscriber unsubscribes, which also happens when
        // onCompleted runs after the first snapshot.
        return Observable.defer {
            Observable.create<Int> { subscriber ->
                val valueEvent = object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        subscriber.onNext(dataSnapshot.childrenCount.toInt())
                        subscriber.onCompleted()
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        subscriber.onError(databaseError.toException())
                    }
                }

                ref.addValueEventListener(valueEvent)
                subscriber.add(Subscriptions.create { ref.removeEventListener(valueEvent) })
            }
        }
    }

    /**
     * Emits true or false, then completes. If the write succeeds but sendNotification throws, the
     * result stays true.
     */
    private fun post(ref: DatabaseReference, liveMessage: LiveMessage, eventId: String? = null, sendPush: Boolean = true): Observable<Boolean> {
        return Observable.defer {
            Observable.create<Boolean> { subscriber ->
                val newRef = ref.push()
                val set = newRef.setValue(liveMessage, ServerValue.TIMESTAMP)

                try {
                    // The result is emitted before the push is sent, so a slow or failing
                    // notification never changes the result.
                    Tasks.await(set)
                    subscriber.onNext(true)
                    if (sendPush) {
                        try {
                            pushNotificationSender.sendNotification(newRef, liveMessage, eventId)
                        } catch (pushError: Exception) {
                            pushError.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    val message = e.message

                    // Only permission-denied failures reset auth. The next completedAuth chain
                    // then waits for a new authentication, and other failures just emit false.
                    if (message != null && message.contains("permission denied", ignoreCase = true)) {
                        val authenticated = FirebaseAuth.getInstance().currentUser != null

                        Log.d("FirebaseLiveAuth", "Permission denial - team: $teamId logged in: $authenticated")
                        firebaseAuthRepo.deauthenticate()
                    }

                    subscriber.onNext(false)
                    e.printStackTrace()
                }

                subscriber.onCompleted()
            }
        }
    }

    /**
     * Wraps a value listener as an endless stream of snapshots. Each subscription adds its own
     * listener and removes it on unsubscribe.
     */
    internal fun <T : BaseLiveChild> observeValue(ref: Query, type: Class<T>): Observable<LiveChildEvent> {
        return Observable.defer {
            Observable.create<LiveChildEvent> { subscriber ->
                val valueEvent = createValueListener(subscriber, type)

                ref.addValueEventListener(valueEvent)
                subscriber.add(Subscriptions.create { ref.removeEventListener(valueEvent) })
            }
        }
    }

    /**
     * Child event version of observeValue. Firebase first replays the existing children matching
     * the query as added events, then sends live changes.
     */
    private fun <T : BaseLiveChild> observeChildren(ref: Query, type: Class<T>): Observable<LiveChildEvent> {
        println("Observing " + ref)
        return Observable.defer {
            Observable.create<LiveChildEvent> { subscriber ->
                val listener = createListener(subscriber, type)

                ref.addChildEventListener(listener)
                subscriber.add(Subscriptions.create { ref.removeEventListener(listener) })
            }
        }
    }

    /**
     * Written only by the offset subscription and read through offset.
     */
    private var _offset: Double = 0.toDouble()

    /**
     * Snapshots that the parser cannot turn into the type are dropped. Every emitted event is
     * CHILD_CHANGED with a null tag.
     */
    internal fun <T : BaseLiveChild> createValueListener(subscriber: Subscriber<in LiveChildEvent>, type: Class<T>): ValueEventListener {
        return object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val parsed = parser.parseChild(dataSnapshot, type)

                if (parsed != null) {
                    subscriber.onNext(LiveChildEvent(
                            parsed,
                            FirebaseEventType.CHILD_CHANGED,
                            null))
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
    }

    /**
     * Maps each Firebase child callback to one LiveChildEvent carrying the matching
     * FirebaseEventType and the previous sibling key Firebase supplies. Parse results are
     * forwarded without a null check.
     */
    internal fun <T : BaseLiveChild> createListener(subscriber: Subscriber<in LiveChildEvent>, type: Class<T>): ChildEventListener {
        return object : ChildEventListener {

            override fun onCancelled(databaseError: DatabaseError) {
                Log.e("FirebaseLiveManager", "Failed to listen for team: $teamId.")

                val message = databaseError.message

                // Only a permission denial ends the stream with an error and resets auth. Any
                // other cancellation is just logged, and since Firebase sends nothing more to a
                // cancelled listener, the stream goes silent without completing.
                if (message.contains("permission denied", ignoreCase = true)) {
                    val authenticated = FirebaseAuth.getInstance().currentUser != null
                    Log.d("FirebaseLiveAuth", "Permission denial - team: " + teamId + " logged in: " + authenticated)

                    Log.d("FirebaseLiveManager", "Reauthenticating for team " + teamId)
                    firebaseAuthRepo.deauthenticate()
                    subscriber.onError(databaseError.toException())
                }
            }

            override fun onChildMoved(snapshot: DataSnapshot, tag: String?) {
                val liveMessage = parser.parseChild(snapshot, type)

                subscriber.onNext(LiveChildEvent(
                        liveMessage,
                        FirebaseEventType.CHILD_MOVED,
                        tag))
            }

            override fun onChildChanged(snapshot: DataSnapshot, tag: String?) {
                val liveMessage = parser.parseChild(snapshot, type)

                subscriber.onNext(LiveChildEvent(
                        liveMessage,
                        FirebaseEventType.CHILD_CHANGED,
                        tag))
            }

            override fun onChildAdded(snapshot: DataSnapshot, tag: String?) {
                val liveMessage = parser.parseChild(snapshot, type)

                subscriber.onNext(LiveChildEvent(
                        liveMessage,
                        FirebaseEventType.CHILD_ADDED,
                        tag))
            }

            override fun onChildRemoved(snapshot: DataSnapshot) {
                val liveMessage = parser.parseChild(snapshot, type)

                subscriber.onNext(LiveChildEvent(
                        liveMessage,
                        FirebaseEventType.CHILD_REMOVED,
                        null))
            }
        }
    }

    /**
     * Listens to the offset path and emits each value as a Double. A cancelled read completes the
     * stream instead of failing it.
     */
    private fun getOffsetObservable(): Observable<Double> {
        return Observable.defer {
            Observable.create<Double> { subscriber ->
                val offsetRef = databaseReference.child(FIREBASE_SERVER_TIME_OFFSET_PATH)

                val listener = object : ValueEventListener {
                    override fun onCancelled(databaseError: DatabaseError) {
                        subscriber.onCompleted()
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        subscriber.onNext(dataSnapshot.getValue(Double::class.java))
                    }
                }

                offsetRef.addValueEventListener(listener)
                subscriber.add(Subscriptions.create { offsetRef.removeEventListener(listener) })
            }
        }
    }

    /**
     * Clearing first means at most one offset listener runs at a time, however many timers
     * subscribe.
     */
    internal fun handleServerOffset() {
        subscriptions.clear()

        subscriptions.add(getOffsetObservable().subscribe { d -> _offset = d })
    }

    /**
     * Rebuilt from remote config on each access. For the check in init, only the earliest
     * supported version matters, and the title, body and link go with VersionOutOfDateEvent.
     */
    private val liveVersion: LiveVersion
        get() {
            return CoreApplication.getInstance().appSession.remoteConfigRepository.let { appSettings ->
                LiveVersion().apply {
                    // The setter takes a String, so the numeric config value is converted here.
                    setEarliestSupportedVersion(appSettings.messagingEarliestSupportedVersion.toString())
                    updateAlertTitle = appSettings.messagingUpdateTitle
                    updateMessage = appSettings.messagingUpdateBody
                    updateLink = appSettings.messagingUpdateLink
                }
            }
        }

    /**
     * Suspends until auth completes and the write is acknowledged. The stored time is the device
     * clock, not the server timestamp, and nothing is written when outdated or not Ready.
     */
    override suspend fun updateLastVisitedLegacyChat(userId: String) {
        RxJavaInterop.toV2Observable(completedAuth
                .filter { it.isCompleted() })
                .awaitFirstOrNull()
                .let { authResult ->
                    if (!outdated && authResult is FirebaseAuthResult.Ready) {
                        databaseReference
                                .child(LOCKER_ROOMS_LAST_VISITED)
                                .child(teamId)
                                .child(userId)
                                .setValue(System.currentTimeMillis())
                                .await()
                    }
                }
    }

    override fun updateLastVisitedChat(userId: String): Completable {
        // add a task, since this promise only resolves once the db write has succeeded
        return completedAuth
                .filter { !outdated }
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        val task = databaseReference
                                .child(LOCKER_ROOMS_LAST_VISITED)
                                .child(teamId)
                                .child(userId)
                                .setValue(System.currentTimeMillis())
                        // A failed write throws here and turns the Completable into an error. If
                        // the app is outdated, it completes without writing.
                        Tasks.await(task)
                    }

                    Observable.just(null)
                }.toCompletable()
    }

    /**
     * Unlike updateLastVisitedChat, a failed write is logged and the Completable still completes
     * normally.
     */
    override fun updateLastVisitedEvent(eventId: String, userId: String): Completable {
        return completedAuth
                .filter { !outdated }
                .switchMap {
                    if (it is FirebaseAuthResult.Ready) {
                        try {
                            Tasks.await(databaseReference
                                    .child(EVENTS_LAST_VISITED)
                                    .child(eventId)
                                    .child(userId)
                                    .setValue(System.currentTimeMillis()))
                        } catch (e: Exception) {
                            // The exception itself is not logged, only this fixed text.
                            Lumberjack().log("Error updating last visited event", tag = "TSL")
                        }
                    }

                    Observable.just(null)
                }.toCompletable()
    }

    override fun isOutOfDate(): Boolean {
        return outdated
    }

    override fun outdateVersionDetails(): LiveVersion {
        return outdatedVersion
    }

    /**
     * Database paths used as the first child under the shard root. EVENTS and LOCKER_ROOMS are
     * public for use outside this class.
     */
    companion object {
        const val EVENTS = "events"
        private const val EVENTS_LAST_VISITED = "events_last_visited"
        private const val FIREBASE_SERVER_TIME_OFFSET_PATH = "/.info/serverTimeOffset"
        const val LOCKER_ROOMS = "locker_rooms"
        private const val LOCKER_ROOMS_LAST_VISITED = "locker_rooms_last_visited"
        private const val SCOREBOARD = "scoreboard"
        private const val TIMER = "timer"
        private const val VERSION_CHECK_ANDROID_ENDPOINT = "version_check_android"
    }
}
