/*
 * Builds an Amplitude event for an account menu click, with the chosen item's label as its only
 * property.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

class AccountMenuItemClicked private constructor() : BaseEvent() {
  constructor(
    itemName: ItemName,
  ) : this() {
    eventType = "Account Menu Item Clicked"
    // The enum's value string, such as "Refer CyraTia", is sent, not the constant name.
    eventProperties = mutableMapOf(
      "item_name" to itemName.value
    )
  }

  enum class ItemName( val value: String){
    SPECIAL_OFFERS("Special Offers"),
    REFER_TEAM_SNAP("Refer CyraTia")
  }
}
