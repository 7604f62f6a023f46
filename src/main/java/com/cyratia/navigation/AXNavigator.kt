/*
 * Turns NavigationCommand values into fragment transactions, activity launches and activity
 * finishes inside one FragmentActivity. execute switches to the UI thread, flushes pending
 * transactions, rebuilds fragmentStack from the FragmentManager back stack names, then
 * applyCommand sends the command to the forward, back, backTo or replace helpers. fragmentStack is
 * a list of back stack entry names that picks the fragment or activity branch, and the helpers
 * update it alongside each transaction. An IllegalStateException caught in execute re-posts the
 * same command after 100 ms, up to MAX_RETRIES times, with the count kept in LastCommandCounter.
 */
package com.cyratia.navigation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cyratia.navigation.NavigationCommand.Back
import com.cyratia.navigation.NavigationCommand.BackTo
import com.cyratia.navigation.NavigationCommand.Forward
import com.cyratia.navigation.NavigationCommand.NewRoot
import com.cyratia.navigation.NavigationCommand.ReplaceTop
import java.util.LinkedList
import java.util.Queue

class AXNavigator(
        private val fragmentActivity: FragmentActivity,
        @IdRes private val containerId: Int,
        private val deeplinkResolver: DeeplinkResolver
) : Navigator {

    /**
     * Holds the latest command and how many retries it has used; it is replaced only when a
     * different command arrives, so re-executing an equal command keeps its count.
     */
    private var lastCommandCounter: LastCommandCounter? = null
    private val fragmentManager: FragmentManager = fragmentActivity.supportFragmentManager
    private val fragmentFactory = fragmentManager.fragmentFactory
    /**
     * Filled in back stack order by copyFragmentStack, index 0 being the oldest entry; add appends
     * at the tail and poll removes the head.
     */
    private val fragmentStack: Queue<String> = LinkedList()
    /**
     * Main-looper handler, used only to post delayed retries.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * True when the back stack has at least one entry; dialogs and a replace made without a back
     * stack leave it false, which sends back to activityBack.
     */
    private val isUsingFragments: Boolean get() = fragmentStack.isNotEmpty()

    override fun execute(command: NavigationCommand) {
        Log.d("AXNavigator", "Executing command: $command")
        try {
            // Resetting only for a new command lets repeated failures of the same command add up
            // toward MAX_RETRIES.
            if (command != lastCommandCounter?.command) {
                lastCommandCounter = LastCommandCounter(command)
            }

            // When execute already runs on the main thread the block runs at once, so its
            // exceptions reach the catch below; a block posted from another thread is not covered
            // by it.
            fragmentActivity.runOnUiThread {
                // Flushes earlier commits so backStackEntryCount is current before the copy.
                fragmentManager.executePendingTransactions()
                // Rebuilds the list from the real back stack, discarding any helper edits from
                // previous commands.
                copyFragmentStack()
                applyCommand(command)
            }
        } catch (exception: IllegalStateException) {
            // Retry the same command a limited number of times after a short delay
            if (command == lastCommandCounter?.command) {
                // Example: first failure moves count 0 to 1 and schedules a retry; after three
                // retries count is 3 and a further failure runs the empty block, dropping the
                // command.
                lastCommandCounter?.runIfBelowMax(
                        {},
                        { handler.postDelayed({ execute(command) }, 100) })
            }
        }
    }

    private fun copyFragmentStack() {
        fragmentStack.clear()
        val size = fragmentManager.backStackEntryCount
        for (i in 0 until size) {
            // Entry names are the destination keys passed to addToBackStack.
            fragmentManager.getBackStackEntryAt(i).apply { fragmentStack.add(this.name) }
        }
    }

    private fun applyCommand(command: NavigationCommand) {
        when (command) {
            is Forward -> forward(command.destination)
            is BackTo -> backTo(command.destination)
            is Back -> back(command.result)
            is ReplaceTop -> replace(command.destination)
            is NewRoot -> {
                // After the full pop fragmentStack is empty, so a fragment replace takes the
                // branch that adds no back stack entry; an activity destination instead starts it
                // and finishes this activity.
                backTo(NoDestination)
                applyCommand(ReplaceTop(command.destination))
            }
        }
    }

    private fun forward(destination: Destination) {
        when (destination) {
            is ActivityDestination -> activityForward(destination)
            is FragmentDestination -> fragmentForward(destination)
            is IntentDestination -> intentForward(destination)
            is DeeplinkDestination -> {
                // error throws IllegalStateException, which the retry path in execute handles when
                // the call ran synchronously.
                val resolvedDestination = deeplinkResolver.resolve(destination)
                        ?: error("Deeplink Resolvers must return a non-null destination")
                forward(resolvedDestination)
            }
        }
    }

    private fun back(result: NavigationResult?) {
        // Any back stack entry means popping a fragment; otherwise the activity itself is
        // finished.
        if (isUsingFragments) {
            fragmentBack(result)
        } else {
            activityBack(result)
        }
    }

    private fun backTo(destination: Destination) {
        if (destination == NoDestination) {
            backToRoot()
        } else {
            val destinationKey = destination.key

            // An unknown key gives -1 and the command does nothing.
            val destinationIndex = fragmentStack.indexOf(destinationKey)
            val stackSize = fragmentStack.size
            if (destinationIndex != -1) {
                // Example: stack [A, B, C, D], target B: index 1, size 4, so 3, and the loop polls
                // twice.
                val numFragmentsToPop = stackSize - destinationIndex
                for (i in 1 until numFragmentsToPop) {
                    fragmentStack.poll()
                }
                // Flag 0 pops the entries above the named one and keeps it on screen.
                fragmentManager.popBackStack(destinationKey, 0)
            }
        }
    }

    private fun backToRoot() {
        // A null name with the inclusive flag pops every entry, leaving the container with
        // whatever was committed without a back stack.
        fragmentManager
                .apply { popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
                .apply { fragmentStack.clear() }
    }

    private fun replace(destination: Destination) {
        when (destination) {
            is ActivityDestination -> activityReplace(destination)
            is IntentDestination -> intentReplace(destination)
            is FragmentDestination -> fragmentReplace(destination)
            is DeeplinkDestination -> {
                val resolvedDestination = deeplinkResolver.resolve(destination)
                        ?: error("Deeplink Resolvers must return a non-null destination")
                replace(resolvedDestination)
            }
        }
    }

    private fun fragmentForward(destination: FragmentDestination) {
        // Going through the activity's FragmentFactory lets a custom factory build the fragment.
        val fragment = fragmentFactory.instantiate(
                fragmentActivity.classLoader,
                destination.fragmentClass.name
        ).apply { arguments = destination.arguments.toBundle() }

        destination.requestCode?.also { requestCode ->
            val targetFragment = fragmentManager.fragments.lastOrNull()
            targetFragment?.also { fragment.setTargetFragment(it, requestCode) }
        }
        if (!destination.asDialog) {
            // add keeps the previous fragment in the container beneath the new one; the entry is
            // named by key so backTo can find it.
            fragmentManager.beginTransaction()
                    .add(containerId, fragment)
                    .addToBackStack(destination.key)
                    .commit()

            fragmentStack.add(destination.key)
        } else {
            // Dialogs get no back stack entry and do not touch fragmentStack; a non-dialog class
            // is only logged and nothing is shown.
            val dialogFragment = fragment as? DialogFragment
            if (dialogFragment == null) {
                Log.e("AXNavigator", "Attempting to open ${destination.key} as a DialogFragment - class ${destination.fragmentClass.simpleName} is NOT a DialogFragment")
            }
            dialogFragment?.show(fragmentManager, destination.key)
        }
    }

    private fun fragmentBack(result: NavigationResult?) {
        if (isUsingFragments) {
            result?.apply {
                // The result is handed straight to the top fragment's target before popping, with
                // extras only when shouldUpdateBundle finds content.
                val fragment = fragmentManager.fragments.lastOrNull()
                fragment?.targetFragment?.onActivityResult(
                        requestCode,
                        responseCode,
                        Intent().apply {
                            if (shouldUpdateBundle(result)) {
                                putExtras(toBundle(result))
                            }
                            result.data?.also { data = it }
                        }
                )
            }

            fragmentManager.popBackStack()
            fragmentStack.poll()
        }
    }

    private fun fragmentReplace(destination: FragmentDestination) {
        val fragment = fragmentFactory.instantiate(
                fragmentActivity.classLoader,
                destination.fragmentClass.name
        ).apply { arguments = destination.arguments.toBundle() }

        // The transaction is opened before the pop but committed after it, so the pop is queued
        // first.
        val transaction = fragmentManager.beginTransaction()
        if (isUsingFragments) {
            val currentTarget = fragmentManager.fragments.lastOrNull()
            val targetFragment = currentTarget?.targetFragment
            val targetRequestCode = currentTarget?.targetRequestCode

            // The old target is carried over only when the new destination asks for the same
            // request code.
            if (targetFragment != null
                    && destination.requestCode != null
                    && targetRequestCode == destination.requestCode
            ) {
                fragment.setTargetFragment(targetFragment, destination.requestCode)
            }

            fragmentManager.popBackStack()
            fragmentStack.poll()

            transaction
                    .replace(containerId, fragment)
                    .addToBackStack(destination.key)
                    .commit()

            fragmentStack.add(destination.key)
        } else {
            // With no back stack the new fragment keeps only the request code, with no target.
            destination.requestCode?.also { fragment.setTargetFragment(null, it) }
            transaction
                    .replace(containerId, fragment)
                    .commit()
        }
    }

    private fun activityForward(activityDestination: ActivityDestination) {
        // Destructuring follows constructor order: key, activityClass, extras, requestCode.
        val (_, activityClass, extras, requestCode) = activityDestination
        val intent = Intent(fragmentActivity, activityClass).apply {
            putExtras(extras.toBundle())
        }
        // Delegating to intentForward keeps one set of launch rules for both destination kinds.
        val intentDestination = IntentDestination(activityDestination.key, intent, requestCode)
        intentForward(intentDestination)
    }

    private fun activityBack(result: NavigationResult?) {
        result?.apply {
            val intent = Intent().apply {
                if (shouldUpdateBundle(result)) {
                    putExtras(toBundle(result))
                }
                result.data?.also { data = it }
            }
            fragmentActivity.setResult(responseCode, intent)
        }
        fragmentActivity.finish()
    }

    private fun activityReplace(activityDestination: ActivityDestination) {
        // requestCode is not taken, so a replace never launches for a result.
        val (_, activityClass, extras) = activityDestination
        val intent = Intent(fragmentActivity, activityClass).apply {
            putExtras(extras.toBundle())
        }
        val intentDestination = IntentDestination(activityDestination.key, intent)
        intentReplace(intentDestination)
    }

    private fun intentForward(intentDestination: IntentDestination) {
        // With a request code the launch goes through the top fragment so its result callback
        // fires, or through the activity when no fragment exists; without one it is a plain
        // startActivity.
        intentDestination.requestCode?.also { requestCode ->
            fragmentManager.fragments.lastOrNull()
                    ?.also {
                        fragmentActivity.startActivityFromFragment(
                                it,
                                intentDestination.intent,
                                requestCode
                        )
                    }
                    ?: run {

                        fragmentActivity.startActivityForResult(
                                intentDestination.intent,
                                requestCode
                        )
                    }
        } ?: run { fragmentActivity.startActivity(intentDestination.intent) }
    }

    private fun intentReplace(intentDestination: IntentDestination) {
        fragmentActivity.apply {
            // Finishing after the start makes the new activity take this one's place.
            startActivity(intentDestination.intent)
            finish()
        }
    }

    /**
     * Example: extras null and an empty list map gives false, so the result Intent carries no
     * bundle.
     */
    private fun shouldUpdateBundle(result: NavigationResult): Boolean = result.extras != null ||
            result.stringArrayListExtra.isNotEmpty()

    private fun toBundle(result: NavigationResult): Bundle {
        return Bundle().apply {
            // A key present in both maps ends up holding the string list, since it is written
            // second.
            result.extras?.forEach { (key, value) -> putString(key, value) }
            result.stringArrayListExtra.forEach { (key, value) -> putStringArrayList(key, value) }
        }
    }

    companion object {
        /**
         * Three retries allow up to four attempts of one command.
         */
        private const val MAX_RETRIES = 3

        const val ARG_SKIP_ANIMATION = "skip_animation"
    }

    data class LastCommandCounter(val command: NavigationCommand, var count: Int = 0) {

        /**
         * count is checked before it is raised, so counts 0, 1 and 2 run belowMaxBlock.
         */
        fun runIfBelowMax(aboveMaxBlock: () -> Unit, belowMaxBlock: () -> Unit) {
            if (count < MAX_RETRIES) {
                count += 1
                belowMaxBlock()
            } else {
                aboveMaxBlock()
            }
        }
    }
}
