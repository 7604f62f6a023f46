package com.cyratia.cyratia.base.navigation

import com.cyratia.cyratia.features.plus.CyraTiaPlusUpsellActivity
import com.cyratia.cyratia.features.upsell.trialconversion.TrialConversionFragment
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.activity
import com.cyratia.cyratia.navigation.fragment

/**
 * The trial conversion prompt, shown as a dialog. TrialConversionViewModel reads "team_id" and
 * "trial_expired" from its arguments.
 */
fun trialConversion(teamId: String, isExpired: Boolean): Destination = fragment {
    key = "trial_conversion"
    fragmentClass = TrialConversionFragment::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "trial_expired" to isExpired }
    }
    asDialog = true
}

/**
 * The CyraTia Plus (ad-free) upsell; the activity requires the "user_id" extra, as its newIntent
 * sets it.
 */
fun cyraTiaPlusUpsell(userId: String): Destination = activity {
    key = "cyratia_plus"
    activityClass = CyraTiaPlusUpsellActivity::class.java
    arguments {
        argument { "user_id" to userId }
    }
}
