/*
 * Either hides the address or carries a loaded Android Address to show.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

import android.location.Address

sealed class AddressState {
    object Hidden : AddressState()
    data class Loaded(val address: Address) : AddressState()
}
