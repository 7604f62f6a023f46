/*
 * Turns NavigationCommand values into fragment transactions and activity launches for one
 * FragmentActivity. Each command passes through execute, which on the UI thread flushes pending
 * transactions and rebuilds stackKeys from the FragmentManager back stack. It then hands the
 * command to applyCommand, which picks the forward, back, backTo or replace helper. The root
 * fragment key is kept apart from stackKeys because replacing the root adds no back stack entry,
 * and fragmentStackKeys joins the two. Each helper that changes the fragment stack ends by calling
 * notifyFragmentStackChangedListeners, which feeds both the listener list and the StateFlow.
 */
package com.cyratia.cyratia.navigation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import java.util.Stack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AXNavigator(
    private val fragmentActivity: FragmentActivity,
    private val containerId: Int,
    private val deeplinkResolver: DeeplinkResolver
) : com.cyratia.cyratia.navigation.Navigator {

    companion object {
        const val ARG_SKIP_ANIMATION = "skip_animation"
        /**
         * Bounds the delayed re-executions of one failing command: count starts at 0, so a command
         * is re-posted at most three times before failures are dropped.
         */
        private const val MAX_RETRIES = 3
    }

    /**
     * Holds the latest command and its retry count; it is replaced only when an unequal command
     * arrives, so equal commands share one count.
     */
    private var lastCommandCounter: LastCommandCounter? = null

    private var rootFragmentKey: String? = null
    private val fragmentManager = fragmentActivity.supportFragmentManager
    private val fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
    /**
     * True only when a back stack entry exists; the root fragment alone does not count, so Back
     * with only the root shown finishes the activity.
     */
    private val isUsingFragments: Boolean get() = stackKeys.isNotEmpty()
    /**
     * Mirror of the back stack entry names, oldest first; rebuilt by copyFragmentStack before each
     * command, then pushed and popped by the helpers alongside their transactions.
     */
    private val stackKeys: Stack<String> = Stack()
    /**
     * Example: root "home" and stackKeys ["list", "detail"] give ["home", "list", "detail"], so
     * topFragmentKey is "detail".
     */
    val fragmentStackKeys: List<String> get() = listOfNotNull(rootFragmentKey) + stackKeys
    val topFragmentKey: String? get() = fragmentStackKeys.lastOrNull()
    /**
     * Main looper handler used to re-post a failed command after 100 ms.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val fragmentStackChangedListeners = mutableListOf<(List<String>) -> Unit>()

    /**
     * Starts as null because rootFragmentKey is null at construction; it changes only through
     * notifyFragmentStackChangedListeners.
     */
    private val _topFragmentKeyStateFlow = MutableStateFlow(rootFragmentKey)
    val topFragmentKeyStateFlow: StateFlow<String?> = _topFragmentKeyStateFlow
    fun addFragmentStackChangedListener(listener: (List<String>) -> Unit) {
        fragmentStackChangedListeners.add(listener)
    }

    fun removeFragmentStackChangedListener(listener: (List<String>) -> Unit) {
        fragmentStackChangedListeners.remove(listener)
    }

    /**
     * Listeners run in registration order, each getting a freshly built combined list; the flow is
     * updated after all of them.
     */
    private fun notifyFragmentStackChangedListeners() {
        fragmentStackChangedListeners.forEach { it(fragmentStackKeys) }
        _topFragmentKeyStateFlow.value = fragmentStackKeys.lastOrNull()
    }

    /*
    The last command that was executed by the Navigator. This is then compared to subsequent commands
    to ensure that this command is in fact a unique new command, and not just a copy of the last one
     */

    data class LastCommandCounter(
        val command: NavigationCommand,
        var count: Int = 0,
    ) {
        /**
         * Returns whichever block ran; count is raised before belowMaxBlock, so the first three
         * calls run belowMaxBlock and the fourth runs aboveMaxBlock.
         */
        fun runIfBelowMax(aboveMaxBlock: () -> Unit, belowMaxBlock: () -> Unit) =
            if (count < MAX_RETRIES) {
                count++
                belowMaxBlock()
            } else {
                aboveMaxBlock()
            }

    }

    /*
    Execute a navigation command. If the Navigator is in a bad state (can't execute transactions
    right now) then it will retry 3 times and then give up.
     */
    override fun execute(command: NavigationCommand) {
        Log.d("AXNavigator", "Executing command: $command")
        try {
            // Equality is data class equality of commands, so an equal command keeps the previous
            // counter and its count.
            if (command != lastCommandCounter?.command)
                lastCommandCounter = LastCommandCounter(command)
            // runOnUiThread runs the block at once when already on the UI thread, otherwise posts
            // it there.
            fragmentActivity.runOnUiThread {
                // Flushing first makes the back stack count include earlier commits before
                // copyFragmentStack reads it.
                fragmentManager.executePendingTransactions()
                copyFragmentStack()
                applyCommand(command)
            }
        } catch (e: IllegalStateException) {
            // Retries only while the failing command is still the tracked one; a newer command in
            // between stops the retry.
            if (command == lastCommandCounter?.command) {
                lastCommandCounter?.runIfBelowMax(
                    aboveMaxBlock = { /* Do nothing */ },
                    belowMaxBlock = { handler.postDelayed({ execute(command) }, 100L) }
                )
            }
        }
    }

    /**
     * Entry names are the keys given to addToBackStack by fragmentForward and fragmentReplace, so
     * index 0 becomes the bottom of stackKeys.
     */
    private fun copyFragmentStack() {
        stackKeys.clear()
        for (i in (0 until fragmentManager.backStackEntryCount)) {
            stackKeys.push(fragmentManager.getBackStackEntryAt(i).name)
        }
    }

    private fun applyCommand(command: NavigationCommand) {
        when (command) {
            is NavigationCommand.Forward -> forward(command.destination, command.animations)
            is NavigationCommand.BackTo -> backTo(command.destination)
            is NavigationCommand.Back -> back(command.result)
            is NavigationCommand.ReplaceTop -> replace(command.destination)
            is NavigationCommand.NewRoot -> {
                // backToRoot clears stackKeys, so the ReplaceTop that follows finds
                // isUsingFragments false and a fragment destination takes the root branch of
                // fragmentReplace.
                applyCommand(NavigationCommand.BackTo(NoDestination))
                applyCommand(NavigationCommand.ReplaceTop(command.destination))
            }
        }
    }

    private fun forward(destination: Destination, animations: NavigationAnimations?) {
        when (destination) {
            is ActivityDestination -> activityForward(destination)
            is FragmentDestination -> fragmentForward(destination, animations)
            is IntentDestination -> intentForward(destination)
            is DeeplinkDestination -> {
                val resolved = deeplinkResolver.resolve(destination)
                if (resolved != null) {
                    forward(resolved, animations)
                } else {
                    throw IllegalStateException("Deeplink Resolvers must return a non-null destination")
                }
            }
        }
    }

    private fun back(result: NavigationResult?) {
        if (isUsingFragments) {
            fragmentBack(result)
        } else {
            activityBack(result)
        }
    }

    private fun backTo(destination: Destination) {
        // The root fragment has no back stack entry: going back to its key pops everything above it.
        if (destination == NoDestination || (destination.key == rootFragmentKey && destination.key !in stackKeys)) {
            // A destination equal to NoDestination also lands here.
            backToRoot()
        } else {
            val key = destination.key
            val index = stackKeys.indexOf(key)
            val fragmentCount: Int = stackKeys.size
            if (index != -1) {
                // Example: stackKeys ["a", "b", "c", "d"] and key "b" give index 1 and totalPops
                // 3; the loop pops twice, leaving ["a", "b"], matching a non-inclusive pop to "b".
                val totalPops = fragmentCount - index
                for (i in 1 until totalPops) {
                    stackKeys.pop()
                }
                fragmentManager.popBackStack(key, 0)
            }
            // Listeners are notified even when the key was not found and nothing changed.
            notifyFragmentStackChangedListeners()
        }
    }

    private fun backToRoot() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only what was
        // committed without a back stack entry.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        stackKeys.clear()
        notifyFragmentStackChangedListeners()
    }

    private fun replace(destination: Destination) {
        when (destination) {
            is ActivityDestination -> activityReplace(destination)
            is IntentDestination -> intentReplace(destination)
            is FragmentDestination -> fragmentReplace(destination)
            is DeeplinkDestination -> {
                val resolved = deeplinkResolver.resolve(destination)
                if (resolved != null) {
                    replace(resolved)
                } else {
                    throw IllegalStateException("Deeplink Resolvers must return a non-null destination")
                }
            }
        }
    }

    private fun fragmentForward(destination: FragmentDestination, animations: NavigationAnimations?) {
        val fragment = fragmentFactory.instantiate(
            fragmentActivity.classLoader,
            destination.fragmentClass.name
        )

        fragment.arguments = destination.arguments.toBundle()

        if (destination.requestCode != null) {
            // Target is the last fragment in the manager's list; with no fragments the request
            // code is not attached.
            fragmentManager.fragments.lastOrNull()?.let {
                fragment.setTargetFragment(it, destination.requestCode!!)
            }
        }

        if (!destination.asDialog) {
            val ft = fragmentManager.beginTransaction()
            if (animations != null) {
                // The four-argument form is used only when both pop animations are set; otherwise
                // only enter and exit are given.
                if (animations.popEnter != null && animations.popExit != null) {
                    ft.setCustomAnimations(
                        animations.enter,
                        animations.exit,
                        animations.popEnter!!,
                        animations.popExit!!
                    )
                } else {
                    ft.setCustomAnimations(
                        animations.enter,
                        animations.exit
                    )
                }
            }
            // add keeps the previous fragment in the container beneath the new one, and naming the
            // entry by key lets copyFragmentStack and backTo find it.
            ft.add(containerId, fragment)
                .addToBackStack(destination.key)
                .commit()
            stackKeys.push(destination.key)
            notifyFragmentStackChangedListeners()
        } else {
            (fragment as? DialogFragment).apply {
                if (this == null) {
                    Log.e(
                        "AXNavigator",
                        "Attempting to open ${destination.key} as a DialogFragment - class ${destination.fragmentClass.simpleName} is NOT a DialogFragment"
                    )
                }
                this?.show(this@AXNavigator.fragmentManager, destination.key)
            }
        }
    }

    private fun fragmentBack(result: NavigationResult?) {
        if (isUsingFragments) {
            // We should only do something if there are fragments in the back stack
            if (result != null) {
                // The result reaches the target of the last fragment before the pop, as an
                // onActivityResult Intent carrying the extras bundle and data Uri.
                fragmentManager.fragments.lastOrNull()?.targetFragment?.let {
                    val data = Intent()
                    if (shouldUpdateBundle(result))
                        data.putExtras(toBundle(result))
                    if (result.data != null)
                        data.data = result.data
                    it.onActivityResult(result.requestCode, result.responseCode, data)
                }
            }
            // Manager and mirror each drop one entry, keeping stackKeys in step.
            fragmentManager.popBackStack()
            stackKeys.pop()
            notifyFragmentStackChangedListeners()
        }
    }

    private fun fragmentReplace(destination: FragmentDestination) {
        val fragment = fragmentFactory.instantiate(
            fragmentActivity.classLoader,
            destination.fragmentClass.name
        )
        fragment.arguments = destination.arguments.toBundle()

        val ft = fragmentManager.beginTransaction()
        if (isUsingFragments) {
            // The outgoing fragment's target carries over only when its request code equals the
            // destination's, so result routing survives the swap.
            fragmentManager.fragments.lastOrNull().let { firstFragment ->
                // We have fragments in the back stack, so replace pops the top one first
                val target = firstFragment?.targetFragment
                val requestCode = firstFragment?.targetRequestCode

                if (target != null && destination.requestCode != null && requestCode == destination.requestCode)
                    fragment.setTargetFragment(target, destination.requestCode!!)
            }
            // The pop and the new entry keep the stack size the same, with the new key on top.
            fragmentManager.popBackStack()
            stackKeys.pop()

            ft.replace(containerId, fragment)
                .addToBackStack(destination.key)
                .commit()
            stackKeys.add(destination.key)
            notifyFragmentStackChangedListeners()
        } else {
            // Replacing the root fragment, so no back stack entry is added
            if (destination.requestCode != null)
                // With no back stack there is no fragment to target, so only the request code is
                // stored.
                fragment.setTargetFragment(null, destination.requestCode!!)
            ft.replace(containerId, fragment)
                .commit()
            // The root key is set only here, which is what lets backTo treat it as poppable-to
            // without an entry.
            rootFragmentKey = destination.key
            notifyFragmentStackChangedListeners()
        }
    }

    private fun activityForward(destination: ActivityDestination) {
        val intent = Intent(fragmentActivity, destination.activityClass)
        intent.putExtras(destination.extras.toBundle())
        // The request code is carried over, so the launch goes through intentForward's result path
        // when it is set.
        intentForward(IntentDestination(destination.key, intent, destination.requestCode))
    }

    private fun activityBack(result: NavigationResult?) {
        if (result != null) {
            val data = Intent()
            if (shouldUpdateBundle(result)) {
                data.putExtras(toBundle(result))
            }
            if (result.data != null) {
                data.data = result.data
            }
            // A result is set only when one is given; the activity finishes either way.
            fragmentActivity.setResult(result.responseCode, data)
        }
        fragmentActivity.finish()
    }

    private fun activityReplace(destination: ActivityDestination) {
        val intent = Intent(fragmentActivity, destination.activityClass)
        intent.putExtras(destination.extras.toBundle())
        // No request code is passed on, since the current activity finishes right after launching.
        intentReplace(IntentDestination(destination.key, intent))
    }

    private fun intentForward(destination: IntentDestination) {
        if (destination.requestCode != null) {
            // When a fragment exists the activity is started from it so the result comes back to
            // that fragment; otherwise the activity receives it.
            fragmentManager.fragments.lastOrNull()?.let {
                fragmentActivity.startActivityFromFragment(
                    it,
                    destination.intent,
                    destination.requestCode!!
                )
            } ?: fragmentActivity.startActivityForResult(
                destination.intent,
                destination.requestCode!!
            )
        } else {
            fragmentActivity.startActivity(destination.intent)
        }
    }

    private fun intentReplace(destination: IntentDestination) {
        // Starting then finishing makes the new activity take the current one's place in the task.
        fragmentActivity.startActivity(destination.intent)
        fragmentActivity.finish()
    }

    private fun shouldUpdateBundle(result: NavigationResult): Boolean {
        // True when there is any extras map or at least one string-list entry, so an empty result
        // adds no bundle.
        return result.extras != null || result.stringArrayListExtra.isNotEmpty()
    }

    private fun toBundle(result: NavigationResult): Bundle {
        val bundle = Bundle()
        if (result.extras != null) {
            // String extras are written first, so a key also present in stringArrayListExtra ends
            // up holding the list.
            result.extras.forEach { bundle.putString(it.key, it.value) }
        }
        if (result.stringArrayListExtra.isNotEmpty()) {
            result.stringArrayListExtra.forEach { bundle.putStringArrayList(it.key, it.value) }
        }
        return bundle
    }
}
