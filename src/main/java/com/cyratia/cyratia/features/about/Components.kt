/*
 * Renders a scrollable gallery of shared UI components in sample settings, with each sample
 * wrapped in a ComponentLineItem labelled with its name. Screen puts everything inside AppTheme
 * and a Scaffold. The scaffold's close bar calls onBackNav, and its content padding goes to a Box
 * holding a vertically scrolling Column. Only three values are state held with remember: the
 * switch flag and the email and phone entry lists. Every other sample gets fixed arguments and
 * empty callbacks. The two text field groups report edits through onEntriesChanged, which replaces
 * their list contents and causes a recomposition.
 */
package com.cyratia.cyratia.features.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.ComponentLineItem
import com.cyratia.cyratia.base.compose.component.TextFieldGroup
import com.cyratia.cyratia.base.compose.model.TextFieldGroupEntry
import com.cyratia.ui.component.CloseableAppBar
import com.cyratia.ui.component.SwitchRow
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Padding
import com.cyratia.ui.component.ItemInfoRow
import com.cyratia.ui.component.Banner
import com.cyratia.ui.model.BannerSentiment
import com.cyratia.ui.component.ListSectionHeader
import com.cyratia.ui.component.CustomOutlinedTextField
import com.cyratia.ui.component.BirthDatePicker
import com.cyratia.ui.component.AvatarListRow

object Components {
    /**
     * The caller supplies onBackNav, and the only thing that invokes it is the app bar's close
     * action. Screen itself performs no navigation.
     */
    @Composable
    fun Screen(onBackNav: () -> Unit) {
        // This is read by the SwitchRow deep inside the content lambda. Because it is snapshot
        // state, each write recomposes that reader. It starts unchecked, and remember keeps its
        // value across recompositions.
        var customSwitchChecked by remember { mutableStateOf(false) }
        // AppTheme wraps the whole Scaffold so the app bar and every sample below draw with the
        // same theme values.
        AppTheme {
            // The content lambda receives paddingValues, which reserve the space taken by the top
            // bar. Applying them to the Box keeps the first samples from sitting underneath the
            // bar.
            Scaffold(
                topBar = {
                    CloseableAppBar(stringResource(R.string.about_components), onClose = onBackNav)
                },
                content = { paddingValues: PaddingValues ->
                    Box(
                        modifier = Modifier.padding(paddingValues),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // verticalScroll lets samples beyond the screen height be reached.
                        // rememberScrollState keeps the scroll position when the switch or a text
                        // group recomposes the screen.
                        Column(
                            Modifier.verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The list is a snapshot state list that starts with one entry built
                            // from 1 and a sample address. Changes to its contents recompose the
                            // group that reads it.
                            var emailGroup = remember { mutableStateListOf(TextFieldGroupEntry( 1,"test@test.com")) }
                            ComponentLineItem("Email Group") {
                                // Deletion is allowed here and the group is capped at 3 entries.
                                // The same error text is passed on every composition, so this
                                // sample always receives an error string. In onEntriesChanged,
                                // clear followed by addAll keeps the same list instance bound to
                                // textFieldEntries while making its contents match what the
                                // component reported. For example, if the component emits two
                                // entries, emailGroup ends up holding exactly those two.
                                TextFieldGroup.Component(
                                    textFieldEntries = emailGroup,
                                    title = "Email",
                                    canDelete = true,
                                    groupType = TextFieldGroup.GroupType.EMAIL,
                                    maxEntries = 3,
                                    error = "Email error",
                                    onEntriesChanged = {
                                        emailGroup.clear()
                                        emailGroup.addAll(it)
                                    }
                                )
                            }
                            // This is the same state pattern as emailGroup, but with a sample
                            // phone number as its single starting entry.
                            var phoneGroup = remember { mutableStateListOf(TextFieldGroupEntry( 1,"9171111111")) }
                            ComponentLineItem("Phone Group") {
                                // The cap is 5 entries. No title, canDelete or error is passed, so
                                // those stay at the component's defaults, and the entries are
                                // replaced through clear and addAll in the same way as the email
                                // group.
                                TextFieldGroup.Component(
                                    textFieldEntries = phoneGroup,
                                    groupType = TextFieldGroup.GroupType.PHONE,
                                    maxEntries = 5,
                                    onEntriesChanged = {
                                        phoneGroup.clear()
                                        phoneGroup.addAll(it)
                                    }
                                )
                            }
                            // This static label and body pair shows the row's layout. From here
                            // on, most line items pass Padding.medium for horizontal padding,
                            // while the two groups above use ComponentLineItem's default.
                            ComponentLineItem("Info Item Row", horizontalPadding = Padding.medium) {
                                ItemInfoRow(
                                    label = "title",
                                    body = "description",
                                )
                            }
                            // checked reads customSwitchChecked. The callback ignores the value it
                            // receives and negates the current flag instead, so successive taps go
                            // false, true, false.
                            ComponentLineItem("Switch Custom Title Description", horizontalPadding = Padding.medium) {
                                SwitchRow(
                                    title = "Custom Title",
                                    checked = customSwitchChecked,
                                    description = "description",
                                    onCheckedChange = { customSwitchChecked = !customSwitchChecked }
                                )
                            }
                            ComponentLineItem("List Section Header" ) {
                                ListSectionHeader(text = "Header")
                            }
                            // The AvatarListRow samples below all share this label and differ only
                            // in which optional arguments they pass. This first one passes just a
                            // title.
                            ComponentLineItem("Avatar List Row" ) {
                                AvatarListRow(title = "title")
                            }
                            ComponentLineItem("Avatar List Row" ) {
                                AvatarListRow(
                                    title = "title",
                                    subtitle = "subtitle"
                                )
                            }
                            // imageUrl is read from a string resource during composition. The
                            // close callback is empty, so tapping it changes nothing on this
                            // screen.
                            ComponentLineItem("Avatar List Row" ) {
                                AvatarListRow(
                                    title = "title",
                                    imageUrl = stringResource(R.string.placeholder_headshot),
                                    subtitle = "subtitle",
                                    onCloseClick = {},
                                )
                            }
                            ComponentLineItem("Avatar List Row" ) {
                                AvatarListRow(
                                    title = "title",
                                    onCloseClick = {}
                                )
                            }
                            // This sample combines an image, a subtitle and a row click handler.
                            // The handler is empty, so a tap has no effect here.
                            ComponentLineItem("Avatar List Row" ) {
                                AvatarListRow(
                                    title = "title",
                                    imageUrl = stringResource(R.string.placeholder_headshot),
                                    subtitle = "subtitle",
                                    onClick = {}
                                )
                            }
                            ComponentLineItem("Avatar List Row" ) {
                                AvatarListRow(
                                    title = "title",
                                    onAvatarClick = {}
                                )
                            }
                            // This is the only avatar sample without a title. It shows the image
                            // with an avatar click handler that does nothing.
                            ComponentLineItem("Avatar List Row" ) {
                                AvatarListRow(
                                    imageUrl = stringResource(R.string.placeholder_headshot),
                                    onAvatarClick = {}
                                )
                            }
                            // The first four banners differ only in sentiment: Info, Warning,
                            // Error and Neutral, each with a title that matches its sentiment.
                            ComponentLineItem("Info Banner", horizontalPadding = Padding.medium) {
                                Banner(
                                    sentiment = BannerSentiment.Info,
                                    title = "Info Banner",
                                )
                            }
                            ComponentLineItem("Warning Banner", horizontalPadding = Padding.medium) {
                                Banner(
                                    sentiment = BannerSentiment.Warning,
                                    title = "Warning Banner",
                                )
                            }
                            ComponentLineItem("Error Banner", horizontalPadding = Padding.medium) {
                                Banner(
                                    sentiment = BannerSentiment.Error,
                                    title = "Error Banner",
                                )
                            }
                            ComponentLineItem("Neutral Banner", horizontalPadding = Padding.medium) {
                                Banner(
                                    sentiment = BannerSentiment.Neutral,
                                    title = "Neutral Banner",
                                )
                            }
                            ComponentLineItem("No leading content or caption Banner", horizontalPadding = Padding.medium) {
                                Banner(
                                    sentiment = BannerSentiment.Info,
                                    title = "Info Banner",
                                )
                            }
                            ComponentLineItem("No trailing content or title Banner", horizontalPadding = Padding.medium) {
                                Banner(
                                    sentiment = BannerSentiment.Info,
                                    title = "Info Banner",
                                )
                            }
                            // The value is fixed to the empty string and onValueChange discards
                            // its input, so the field shows no typed text. The three samples
                            // differ only in the isError and enabled flags.
                            ComponentLineItem("CustomOutlinedTextField Default", horizontalPadding = Padding.medium) {
                                CustomOutlinedTextField(
                                    value = "",
                                    label = "Label",
                                    supportingText = "Helper Text",
                                    onValueChange = { },
                                )
                            }
                            // isError set to true shows the field's error styling, with the same
                            // label and helper text as the default sample.
                            ComponentLineItem("CustomOutlinedTextField Error", horizontalPadding = Padding.medium) {
                                CustomOutlinedTextField(
                                    value = "",
                                    label = "Label",
                                    supportingText = "Helper Text",
                                    onValueChange = { },
                                    isError = true,
                                )
                            }
                            // enabled set to false shows the disabled field, with the same label
                            // and helper text as the default sample.
                            ComponentLineItem("CustomOutlinedTextField Disabled", horizontalPadding = Padding.medium) {
                                CustomOutlinedTextField(
                                    value = "",
                                    label = "Label",
                                    supportingText = "Helper Text",
                                    onValueChange = { },
                                    enabled = false,
                                )
                            }
                            // onDateChange is empty, so a chosen date is not stored anywhere on
                            // this screen.
                            ComponentLineItem("Birth Date Picker", horizontalPadding = Padding.medium) {
                                BirthDatePicker(
                                    onDateChange = { },
                                )
                            }
                        }
                    }
                }
            )
        }
    }
}
