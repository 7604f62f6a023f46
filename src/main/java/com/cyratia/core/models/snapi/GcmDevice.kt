/*
 * Pairs a device id with its user id, both read by key from a snapi Item.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class GcmDevice(
    val id: String,
    val userId: String) {

  companion object {
    fun fromItem(item: Item): GcmDevice = GcmDevice(
        item.get("id"),
        item.get("user_id"))
  }
}
