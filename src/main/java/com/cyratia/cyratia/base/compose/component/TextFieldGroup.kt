/*
 * Renders an editable list of single-line text fields with an optional delete button per row and
 * an add button, holding no state of its own. Component reads the entries it is given and reports
 * each change as a complete replacement list through onEntriesChanged, so an edit shows only once
 * the caller stores that list and passes it back. GroupType only picks the keyboard used by every
 * field in the group.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.cyratia.cyratia.base.compose.model.TextFieldGroupEntry
import com.cyratia.ui.theme.Padding

/**
 * A titled group of text fields of one kind (e-mail addresses or phone numbers), e.g. a member's
 * e-mails: entries can be edited, added up to [Component]'s maxEntries and, when allowed, deleted.
 */
object TextFieldGroup {

    /**
     * Each constant carries the keyboard type given to every field of a group of that kind.
     */
    enum class GroupType(val keyboardType: KeyboardType) {
        EMAIL(KeyboardType.Email),
        PHONE(KeyboardType.Phone),
    }

    /**
     * Every edit reports the whole new list through [onEntriesChanged]; the caller keeps the list.
     * [error] is shown under the group; an entry's own error under that entry.
     */
    @Composable
    fun Component(
        textFieldEntries: List<TextFieldGroupEntry>,
        groupType: GroupType,
        onEntriesChanged: (List<TextFieldGroupEntry>) -> Unit,
        modifier: Modifier = Modifier,
        title: String? = null,
        canDelete: Boolean = false,
        maxEntries: Int = Int.MAX_VALUE,
        error: String? = null,
    ) {
        // The spacing applies between every child: title, each row, the group error and the add
        // button.
        Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Padding.small)) {
            if (title != null) {
                Text(text = title, style = MaterialTheme.typography.titleSmall)
            }
            textFieldEntries.forEachIndexed { index, entry ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Rows are addressed by list index: typing copies the list and replaces the
                    // entry at that index with the new value and a null error, so editing a field
                    // clears its own error.
                    OutlinedTextField(
                        value = entry.value,
                        onValueChange = { newValue ->
                            onEntriesChanged(
                                textFieldEntries.toMutableList().also { it[index] = entry.copy(value = newValue, error = null) }
                            )
                        },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        isError = entry.error != null,
                        supportingText = entry.error?.let { { Text(it) } },
                        keyboardOptions = KeyboardOptions(keyboardType = groupType.keyboardType),
                    )
                    // Delete drops the row at its index, e.g. entries [a, b, c] with index 1
                    // deleted report [a, c]; deleting the last remaining entry reports an empty
                    // list, which leaves no fields.
                    if (canDelete) {
                        IconButton(
                            onClick = { onEntriesChanged(textFieldEntries.filterIndexed { i, _ -> i != index }) },
                        ) {
                            Icon(imageVector = Icons.Filled.Delete, contentDescription = "Delete")
                        }
                    }
                }
            }
            // The group error sits below all rows and above the add button.
            if (error != null) {
                Text(text = error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            // The button shows only while size < maxEntries, e.g. maxEntries 3 with 3 entries
            // hides it; a list already over the limit keeps all its rows. The new entry is a
            // TextFieldGroupEntry built with its default values.
            if (textFieldEntries.size < maxEntries) {
                TextButton(onClick = { onEntriesChanged(textFieldEntries + TextFieldGroupEntry()) }) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                }
            }
        }
    }
}
