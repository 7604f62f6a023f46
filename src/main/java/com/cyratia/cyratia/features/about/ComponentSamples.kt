/*
 * Holds ready-made composable lambdas that each render one shared UI component with fixed sample
 * inputs, so other code can show every variant by invoking the lambda inside a composition. The
 * samples are independent and share no state. Samples with editable text keep their value in
 * remembered state, so input survives recomposition.
 */
package com.cyratia.cyratia.features.about

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.cyratia.ui.component.AvatarWithBadgeListItem
import com.cyratia.ui.component.Banner
import com.cyratia.ui.component.BirthDatePicker
import com.cyratia.ui.component.CustomOutlinedTextField
import com.cyratia.ui.component.ItemInfoRow
import com.cyratia.ui.component.ListSectionHeader
import com.cyratia.ui.model.BadgeSentiment
import com.cyratia.ui.model.BannerSentiment

@Suppress("ktlint")
object ComponentSamples {
  /**
   * The click action only writes a debug log line under the tag, so a tap can be checked in logcat
   * without any navigation.
   */
  internal val itemInfoRow: @Composable () -> Unit = {
    val tag = "Compose test"
    val onClick: () -> Unit = { Log.d(tag, "test click") }
    ItemInfoRow(label = "Test Label", body = "Test Body", action = onClick)
  }

  /**
   * The action is passed as a plain string label here, not as a callback.
   */
  internal val listSectionHeaderWithAction: @Composable () -> Unit = { ListSectionHeader(text = "Header text", action = "CTA") }

  /**
   * Baseline avatar item with only the title, badge and sentiment set, so the variants below can
   * be compared against it.
   */
  internal val avatarWithBadge: @Composable () -> Unit = { AvatarWithBadgeListItem(title = "Bart Simpson", badge = "Label", badgeSentiment = BadgeSentiment.Positive) }

  /**
   * Same item as avatarWithBadge but with imageUrl set.
   */
  internal val avatarWithBadgeAndImage: @Composable () -> Unit = {
    AvatarWithBadgeListItem(title = "Bart Simpson", badge = "Label", badgeSentiment = BadgeSentiment.Positive,
    avatarUrl = "https://static.wikia.nocookie.net/enfuturama/images/6/65/Bart_Simpson.png/revision/latest?cb=20190305040704")
  }

  /**
   * Supplies initials without an image, giving the avatar text to show instead of a picture.
   */
  internal val avatarWithBadgeAndInitials: @Composable () -> Unit = {
    AvatarWithBadgeListItem(title = "Marge Simpson", badge = "Label", badgeSentiment = BadgeSentiment.Caution, description = "without image", avatarInitials = "MS")
  }

  /**
   * Supplies neither image nor initials.
   */
  internal val avatarWithBadgeNoInitials: @Composable () -> Unit = {
    AvatarWithBadgeListItem(title = "Homer Simpson", badge = "Label", badgeSentiment = BadgeSentiment.Error, description = "no initials")
  }

  internal val avatarWithBadgeSingleLineDescription: @Composable () -> Unit = {
    AvatarWithBadgeListItem(title = "Homer Simpson", badge = "Label", badgeSentiment = BadgeSentiment.Neutral, description = "long description on a single line")
  }

  /**
   * The description text is long enough to wrap, and descriptionMaxLines is raised to 3.
   */
  internal val avatarWithBadgeThreeLineDescription: @Composable () -> Unit = {
    AvatarWithBadgeListItem(title = "Homer Simpson", badge = "Label", badgeSentiment = BadgeSentiment.Info, description = "long description on 3 lines. This is a long description on 3 lines. This is a long description on 3 lines.", descriptionMaxLines = 3)
  }

  /**
   * No sentiment is passed, so the component's default sentiment applies.
   */
  internal val banner: @Composable () -> Unit = {
    Banner(title = "Banner title", caption = "Banner caption")
  }

  /**
   * Very long title and caption strings test how the banner lays out overflowing text.
   */
  internal val longTextWarningBanner: @Composable () -> Unit = {
    Banner(
      sentiment = BannerSentiment.Warning,
      title = "Extra long banner title that just keeps going and does not stop. It should get truncated after two lines, though. Wonder if we are there yet.",
      caption = "Extra long banner caption that just keeps going and does not stop. It should get truncated after three lines, though. Wonder if we are there yet. There is absolutely no way to tell, so I\'ll just keep typing until it seems like enough text. This is probably good.",
    )
  }

  internal val errorBanner: @Composable () -> Unit = {
    Banner(sentiment = BannerSentiment.Error, title = "Error title", caption = "Error caption")
  }

  internal val neutralBanner: @Composable () -> Unit = {
    Banner(sentiment = BannerSentiment.Neutral, title = "Neutral title, no caption", caption = "Neutral caption")
  }

  /**
   * Passes leadingContent as null explicitly and gives no caption.
   */
  internal val warningBannerWithoutIcon: @Composable () -> Unit = {
    Banner(sentiment = BannerSentiment.Warning, leadingContent = null, title = "Title, no caption")
  }

  /**
   * Passes only a caption, leaving the title out.
   */
  internal val warningBannerWithoutTitle: @Composable () -> Unit = {
    Banner(sentiment = BannerSentiment.Warning, caption = "Caption, no title")
  }

  /**
   * The value lives in remembered state and onValueChange writes back to it. Without remember,
   * each recomposition would reset the field to an empty string and typed input would be lost.
   */
  internal val textField: @Composable () -> Unit = {
    val textFieldValue = remember { mutableStateOf("") }
    CustomOutlinedTextField(value = textFieldValue.value, supportingText = null, onValueChange = { textFieldValue.value = it }, label = "Label", placeholder = "Placeholder")
  }

  /**
   * Sets isError to true together with supporting text, so the error styling is shown with a
   * message.
   */
  internal val errorTextField: @Composable () -> Unit = {
    val textFieldValue = remember { mutableStateOf("") }
    CustomOutlinedTextField(value = textFieldValue.value, supportingText = "Supporting text", onValueChange = { textFieldValue.value = it }, isError = true, label = "Label", placeholder = "Placeholder")
  }

  /**
   * Disabled and with no trailing icon. The change handler is still wired, even though the field
   * is disabled.
   */
  internal val disabledTextField: @Composable () -> Unit = {
    val textFieldValue = remember { mutableStateOf("") }
    CustomOutlinedTextField(value = textFieldValue.value, supportingText = "Supporting text", onValueChange = { textFieldValue.value = it }, enabled = false, trailingIcon = null, label = "Label", placeholder = "Placeholder")
  }

  /**
   * Emits three pickers from one lambda, so the caller's layout decides how they are arranged.
   * Only the first stores its result, into dateString. The second shows supporting text, and the
   * last two ignore date changes.
   */
  internal val birthDatePickers: @Composable () -> Unit = {
    val dateString = remember { mutableStateOf("") }
    BirthDatePicker(onDateChange = { dateString.value = it })

    BirthDatePicker(supportingText = "Not a valid date", onDateChange = {})

    BirthDatePicker(onDateChange = {})
  }
}
