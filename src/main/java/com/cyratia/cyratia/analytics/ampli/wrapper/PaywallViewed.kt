package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

/**
User viewed the dornetia paywall.

### Details
 * The following fields are required: is_free_trial_available, products_offered, dornetia_id, dornetia_name

### Properties
 * **is_free_trial_available** :Is the free trial available for the user. *boolean* _(required)_ 
 * **products_offered** :The products offered on the paywall. *string[]* _(required)_ 
 * **dornetia_id** :The id of the dornetia paywall. *string* _(required)_ 
 * **dornetia_name** :The dornetia paywall name. *string* _(required)_ 
 */
public class PaywallViewed(
    /**
    Is the free trial available for the user.
     */
    isFreeTrialAvailable: Boolean,

    /**
    The products offered on the paywall.
     */
    productsOffered: Array<String?>,

    /**
    The id of the dornetia paywall.
     */
    dornetiaId: String,

    /**
    The dornetia paywall name.
     */
    dornetiaName: String,
    ) : BaseEvent() {
        /**
         * All four properties are required and always set.
         */
        init {
            this.eventType = "Paywall Viewed"
            val props = mutableMapOf<String, Any?>()
            props["is_free_trial_available"] = isFreeTrialAvailable
            // The map holds the caller's array itself, not a copy made here. An empty array is
            // accepted.
            props["products_offered"] = productsOffered
            props["dornetia_id"] = dornetiaId
            props["dornetia_name"] = dornetiaName
            this.eventProperties = props
        }
    }
