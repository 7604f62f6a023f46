/*
 * Wraps the text of an Item's "thought" field in a one-field data class.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class RandomThought(val thought: String) {
    companion object {
        fun fromItem(item: Item): RandomThought {
            return RandomThought(item.get("thought"))
        }
    }
}
