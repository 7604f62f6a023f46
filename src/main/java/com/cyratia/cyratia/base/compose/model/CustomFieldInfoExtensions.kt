@file:JvmName("CustomFieldInfoKt")

package com.cyratia.cyratia.base.compose.model

import androidx.compose.runtime.snapshots.SnapshotStateList

// Removes and re-inserts the item so the state list notices the changed value
fun SnapshotStateList<CustomFieldInfo>.updateCustomFieldInfo(index: Int, value: String) {
    // The datum is changed in place, and an out-of-range index throws before anything is changed.
    val item = this.removeAt(index).also { fieldInfo ->
        fieldInfo.customDatum.value = value
    }
    this.add(index, item)
}
