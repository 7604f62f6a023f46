/*
 * Enumerates layout capabilities with their wire strings, which toString returns. The companion
 * converts arbitrary values to and from those strings, and kotlinx serialization goes through
 * LayoutCapabilitySerializer.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable(with = LayoutCapabilitySerializer::class)
enum class LayoutCapability(val value: String) {
     unknown("unknown"),
     canViewPremiumContent("can_view_premium_content");

     /**
      * encode and decode both compare through this, so it has to keep returning value.
      */
     override fun toString(): String {
          return this.value
     }

     companion object {
          fun encode(data: Any?): String? {
               return if (data is LayoutCapability) {
                    data.toString()
               } else {
                    null
               }
          }

          // Case-insensitive match on the string form; anything unmatched maps to unknown.
          fun decode(data: Any?): LayoutCapability? {
               // Null input yields null rather than unknown; for example
               // "Can_View_Premium_Content" decodes to canViewPremiumContent.
               return if (data != null) {
                    val dData = data.toString().lowercase()
                    LayoutCapability.entries.firstOrNull { dData == it.toString().lowercase() } ?:
                    LayoutCapability.unknown
               } else {
                    null
               }
          }
     }
}
