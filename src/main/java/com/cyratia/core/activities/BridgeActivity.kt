/*
 * Shows push messages from the shared event bus as snackbars while the activity is resumed:
 * onResume subscribes and onPause ends every collected subscription. Each message passes a filter
 * that asks the top fragment whether to show it. It then goes to visible listening fragments and
 * to the activity's hook, and finally appears as a snackbar whose action opens the intent
 * CoreApplication builds for it.
 */
package com.cyratia.core.activities

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.cyratia.core.CoreApplication
import com.cyratia.core.event_bus.EventBus
import com.cyratia.core.fragments.BaseFragment
import com.cyratia.core.models.PushMessage
import com.cyratia.core.notifications.getActionMessageForPush
import com.cyratia.core.notifications.getSpannedForPush
import com.cyratia.core.surfingpandas.SurfingPandaFragment
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

@SuppressLint("Registered")
open class BridgeActivity : AppCompatActivity() {
    /**
     * Holds every subscriber added through bind; it is created lazily and dropped on pause, so
     * each resume starts a new one.
     */
    private var subscriptions: CompositeSubscription? = null
    private val eventBus = EventBus.getInstance()

    /**
     * Called for each displayed message after the visible listening fragments and before the
     * snackbar is built; empty by default so subclasses can override it.
     */
    open fun onPushMessageReceived(message: PushMessage) {}

    override fun onResume() {
        super.onResume()
        subscribeForNotifications()
    }

    override fun onPause() {
        super.onPause()
        subscriptions?.unsubscribe()
        subscriptions = null
    }

    private fun subscribeForNotifications() {
        getNotificationObservable()
                .compose(bind())
                .subscribe { message ->
                    getRootView()?.let { snackBarParent ->
			if (!isFinishing) {
	                    // Only fragments that are visible at delivery time and implement
	                    // OnPushMessageReceived are notified, so hidden ones miss the message.
	                    val snackBarCompatibleFragments = supportFragmentManager.fragments.filter { it is OnPushMessageReceived && it.isVisible }
			    snackBarCompatibleFragments.forEach{
				Log.i(javaClass.simpleName, "***=> sending the action ")
				(it as OnPushMessageReceived).onPushMessageReceived(message)
			    }
			    this.onPushMessageReceived(message)
			      
			    val message_string = getSpannedForPush(message)
			    val action_string = getActionMessageForPush(message)
			      
	                    val snackBar = Snackbar.make(snackBarParent, message_string, Snackbar.LENGTH_LONG)
		            snackBar.setAction(action_string, {
	
		                val notificationIntent = CoreApplication.getInstance().getIntentForNotification(this, message, true)
		                val componentName = notificationIntent.component
		                startActivity(notificationIntent)
		                // If the notification opened the current activity again, finish this instance unless it is a message.
		                if(componentName != null && componentName.className == javaClass.name) {
		                    if (!message.isMessage) finish()
		                }
		            })
	                    snackBar.show()
			}
                    }
                }

    }

    private fun shouldDisplayNotification(message: PushMessage): Boolean {
        var shouldDisplay = true
        // Only the last fragment in the manager's list decides; with no fragments, or one of
        // another type, every message is displayed.
        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        currentFragment?.let {
            if (it is BaseFragment<*>) {
                shouldDisplay = it.shouldDisplayNotification(message)
            } else if (it is SurfingPandaFragment) {
                shouldDisplay = it.shouldDisplayNotification(message)
            }
        }
        return shouldDisplay
    }

    private fun getNotificationObservable(): Observable<PushMessage> {
        return observeEvent(PushMessage::class.java).filter { shouldDisplayNotification(it) }
    }

    /**
     * The destroyed check runs before observeOn, on whatever thread the bus emits from; delivery
     * to subscribers then happens on the main thread.
     */
    private fun <T> observeEvent(type: Class<T>): Observable<T> {
        return eventBus.filter(type)
                .compose<T>(this.bind())
                .filter { !isDestroyed }
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T> bind(): Observable.Transformer<T, T> {
        return Observable.Transformer { tObservable -> this.bind<T>(tObservable) }
    }

    /**
     * Returns the first child of the content frame, or null when it has none, in which case the
     * subscriber skips the message.
     */
    internal fun getRootView(): View? {
        val decorView = findViewById<View>(android.R.id.content) as ViewGroup
        return decorView.getChildAt(0)
    }

    private fun <T> bind(source: Observable<T>): Observable<T> {
        if (subscriptions == null) {
            subscriptions = CompositeSubscription()
        }

        // lift registers each downstream subscriber in the composite so that the unsubscribe in
        // onPause ends it.
        return source.lift { o ->
            subscriptions?.add(o)
            o
        }
    }

    /**
     * Implemented by fragments that want each displayed push message before the activity's
     * snackbar appears.
     */
    interface OnPushMessageReceived {
        fun onPushMessageReceived(pushMessage: PushMessage)
    }
}
