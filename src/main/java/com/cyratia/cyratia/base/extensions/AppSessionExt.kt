/*
 * Decides from remote minimum versions and a stored declined version whether an update dialog is
 * needed and whether it may be dismissed. Falling below the required version always yields a
 * non-dismissable result. The recommended case is returned only while the ForceUpdateStateManager
 * flag is unset.
 */
package com.cyratia.cyratia.base.extensions

import com.cyratia.cyratia.BuildConfig
import com.cyratia.cyratia.base.session.CyraTiaAppSession
import com.cyratia.cyratia.core.extensions.isLowerVersionThan
import com.cyratia.cyratia.core.managers.ForceUpdateStateManager

/**
 * Returns whether the update dialog may be dismissed, paired with the version to update to
 * (empty when no update dialog should be shown).
 */
fun CyraTiaAppSession.checkAppUpdateAlertData(): Pair<Boolean, String> {
    val hasShownRecommendedVersionUpdateDialog = appPrefs.lastDeclinedRecommendedMinimumVersion

    val recommendedMinimumVersion = remoteConfigRepository.androidRecommendedMinimumVersion
    val requiredMinimumVersion = remoteConfigRepository.androidRequiredMinimumVersion

    if (BuildConfig.VERSION_NAME.isLowerVersionThan(
            requiredMinimumVersion
        )
    ) {
        return Pair(false, requiredMinimumVersion)
    }

    val showVersionUpdateRequiredDialogInfo = !ForceUpdateStateManager.hasShownVersionUpdateDialog &&
            BuildConfig.VERSION_NAME.isLowerVersionThan(recommendedMinimumVersion) &&
            (hasShownRecommendedVersionUpdateDialog.isBlank() ||
                    hasShownRecommendedVersionUpdateDialog.isLowerVersionThan(
                        recommendedMinimumVersion
                    ))

    if (showVersionUpdateRequiredDialogInfo) {
        // Set before returning, so later calls skip the recommended dialog while the flag stays
        // true; the required branch above neither reads nor sets it.
        ForceUpdateStateManager.hasShownVersionUpdateDialog = true
        return Pair(true, recommendedMinimumVersion)
    }
    return Pair(false, "")
}
