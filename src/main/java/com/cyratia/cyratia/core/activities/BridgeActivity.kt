/*
 * Reacts to push messages: onNotification asks the top fragment whether to show one, forwards it
 * to every visible fragment that is a NotificationRouter, then shows a long Snackbar whose action
 * opens an intent built by the Application as a NotificationIntentFactory. Subscriptions are
 * released in onPause.
 */
package com.cyratia.cyratia.core.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.cyratia.cyratia.core.factory.NotificationIntentFactory
import com.cyratia.cyratia.core.fragments.BaseFragment
import com.cyratia.cyratia.core.models.PushMessage
import com.cyratia.cyratia.core.notifications.NotificationRouter
import com.cyratia.cyratia.core.notifications.getActionMessageForPush
import com.cyratia.cyratia.core.notifications.getSpannedForPush

import rx.subscriptions.CompositeSubscription

open class BridgeActivity : AppCompatActivity(), NotificationRouter {

    /**
     * Lets a fragment that is not a BaseFragment decline a message.
     */
    interface ShouldDisplayNotification {
        fun shouldDisplayNotification(message: PushMessage): Boolean
    }

    private var subscriptions: CompositeSubscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeNotificationsWhileResumed()
    }

    override fun onPause() {
        super.onPause()
        subscriptions?.unsubscribe()
        subscriptions = null
    }

    override fun onNotification(pushMessage: PushMessage) {
        if (isFinishing || !shouldDisplayNotification(pushMessage)) {
            return
        }

        // With no root content view the message is neither forwarded nor shown.
        getRootView()?.let {
            val children = supportFragmentManager.fragments
            // map serves only for its side effect; the Snackbar follows whether or not any
            // fragment matched.
            children.filter { it is NotificationRouter && it.isVisible }
                .map {
                    Log.i(
                        javaClass.simpleName, "***=> sending the action "
                    )
                    (it as NotificationRouter).onNotification(pushMessage)
                }

            val errorTitle = getSpannedForPush(pushMessage)
            val actionMessage = getActionMessageForPush(pushMessage)

            Snackbar.make(it, errorTitle, Snackbar.LENGTH_LONG).apply {
                setAction(actionMessage) {
                    val intentFactory = application as NotificationIntentFactory
                    val intent = intentFactory.createNotificationIntent(pushMessage, true)
                    val componentName = intent.component
                    // When the intent targets this same activity class and the push is not a
                    // message, the flags open it in a new task and clear the existing one.
                    if (componentName != null && componentName.className == this@BridgeActivity.javaClass.name && !pushMessage.isMessage) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    startActivity(intent)
                }
            }.show()
        }
    }

    private fun shouldDisplayNotification(pushMessage: PushMessage): Boolean {
        // The last fragment in the manager is taken as the current one; none means show.
        // BaseFragment is checked first.
        val currentFragment = supportFragmentManager.fragments.lastOrNull() ?: return true
        return when (currentFragment) {
            is BaseFragment<*> -> currentFragment.shouldDisplayNotification(pushMessage)
            is ShouldDisplayNotification -> currentFragment.shouldDisplayNotification(pushMessage)
            else -> true
        }
    }

    private fun getRootView(): View? {
        val viewGroup = findViewById<ViewGroup>(android.R.id.content)
        // First child of the content frame, that is the layout from setContentView, or null when
        // nothing was set.
        return viewGroup.getChildAt(0)
    }
}
