package com.cyratia.cyratia.base.di.factory

/**
 * Simple utility object that maps outdated worker class names to their current ones.
 * */
object WorkerClassNameFixer {
    /**
     * Pair of old name to current name. Only an exact, full-name match is rewritten.
     */
    private val fcmTokenSaveWorkerClassName =
        "com.cyratia.cyratia.base.fcm.FcmTokenSaveTask" to "com.cyratia.cyratia.base.fcm.FcmTokenSaveWorker"

    /**
     * Returns the current class name for a known outdated one, otherwise [className] unchanged.
     * */
    fun fixIfRequired(className: String): String {
        return when {
            className == fcmTokenSaveWorkerClassName.first -> fcmTokenSaveWorkerClassName.second

            else -> className
        }
    }
}
