/*
 * Shows a follow-up question with a text input for the user's answer, then skip and submit buttons
 * below it. The typed text lives in saveable state inside the composable. It is seeded from
 * initialFeedback on first composition and then changed only by typing. Skip calls onSkip without
 * the text. Submit passes the current text to onSubmit and is enabled only while the text has a
 * non-whitespace character. Two previews render it in padded white boxes, one empty and one
 * prefilled.
 */
package com.cyratia.cyratia.features.nps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.cyratia.cyratia.R
import com.cyratia.ui.theme.TSColors

/**
 * The defaulted initialFeedback comes before the required npsFollowUpQuestionText, so callers that
 * leave out initialFeedback must name the question argument, as both previews do.
 */
@Suppress("ComposeParameterOrder")
@Composable
fun NpsAdditionalFeedbackScreen(
    initialFeedback: String = "",
    npsFollowUpQuestionText: String,
    onSkip: () -> Unit = {},
    onSubmit: (String) -> Unit = {},
) {
    val placeholder = stringResource(R.string.nps_followup_input_hint)
    val skipText = stringResource(R.string.nps_followup_skip_button)
    val submitText = stringResource(R.string.nps_followup_submit_button)
    // rememberSaveable keeps the text across recomposition and saved-state restoration, and
    // initialFeedback is read only when no saved value exists. A caller that later passes a
    // different initialFeedback therefore does not replace text already in the field.
    var feedbackText = rememberSaveable { mutableStateOf(initialFeedback) }

    Column(
        modifier = Modifier,
    ) {
        Text(
            text = npsFollowUpQuestionText,
            fontSize = NpsFeedbackScreenDimens.titleFontSize,
            lineHeight = NpsFeedbackScreenDimens.titleLineHeight,
            style = MaterialTheme.typography.headlineSmall.copy(
                fontWeight = FontWeight.SemiBold,
            ),
        )

        Spacer(modifier = Modifier.height(NpsFeedbackScreenDimens.spacerLarge))

        // With singleLine left at its default the field accepts multiple lines inside a fixed
        // inputHeight. Because background is applied before padding, the grey rounded area covers
        // the padding and the text sits inset within it.
        BasicTextField(
            value = feedbackText.value,
            onValueChange = { feedbackText.value = it },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(NpsFeedbackScreenDimens.inputHeight)
                    .background(
                        color = TSColors.gray94,
                        shape = RoundedCornerShape(NpsFeedbackScreenDimens.inputCornerRadius),
                    ).padding(NpsFeedbackScreenDimens.inputPadding),
            textStyle =
                TextStyle(
                    color = Color.Black,
                    fontSize = NpsFeedbackScreenDimens.inputFontSize,
                    letterSpacing = NpsFeedbackScreenDimens.inputLetterSpacing,
                    lineHeight = NpsFeedbackScreenDimens.inputLineHeight,
                ),
            decorationBox = { inner ->
                // Hint text is shown only while the input is empty
                if (feedbackText.value.isEmpty()) {
                    // The hint is drawn only while the value is empty, so typing one character
                    // hides it. Deleting everything brings it back.
                    Text(
                        text = placeholder,
                        style =
                            TextStyle(
                                color = TSColors.gray30,
                                fontSize = NpsFeedbackScreenDimens.inputFontSize,
                                letterSpacing = NpsFeedbackScreenDimens.inputLetterSpacing,
                                lineHeight = NpsFeedbackScreenDimens.inputLineHeight,
                            ),
                    )
                }
                inner()
            },
        )

        Spacer(modifier = Modifier.height(NpsFeedbackScreenDimens.spacerXLarge))

        // Arrangement.End pushes both buttons to the right edge, so skip sits immediately left of
        // submit with spacerBetweenButtons between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onSkip is handed over directly and never sees feedbackText, so anything typed is not
            // reported when skipping.
            TextButton(
                onClick = onSkip,
                modifier =
                    Modifier
                        .defaultMinSize(minHeight = NpsFeedbackScreenDimens.buttonHeight)
                        .wrapContentHeight(),
            ) {
                // Two lines with ellipsis caps long labels. defaultMinSize plus wrapContentHeight
                // lets the button grow taller than buttonHeight when the label wraps, but never
                // shorter.
                Text(
                    text = skipText,
                    color = TSColors.blue30,
                    fontSize = NpsFeedbackScreenDimens.buttonFontSize,
                    textAlign = TextAlign.Center,
                    lineHeight = NpsFeedbackScreenDimens.buttonLineHeight,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2,
                )
            }

            Spacer(modifier = Modifier.width(NpsFeedbackScreenDimens.spacerBetweenButtons))

            Button(
                onClick = { onSubmit.invoke(feedbackText.value) },
                modifier =
                    Modifier
                        .defaultMinSize(minHeight = NpsFeedbackScreenDimens.buttonHeight)
                        .wrapContentHeight(),
                enabled = feedbackText.value.isNotBlank(),
                shape = RoundedCornerShape(NpsFeedbackScreenDimens.buttonCornerRadius),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = TSColors.blue30,
                        contentColor = Color.White,
                    ),
            ) {
                // The horizontal padding widens the label area inside the button's own content
                // padding.
                Text(
                    text = submitText,
                    modifier =
                        Modifier.padding(
                            horizontal = NpsFeedbackScreenDimens.buttonTextHorizontalPadding,
                        ),
                    fontSize = NpsFeedbackScreenDimens.buttonFontSize,
                    textAlign = TextAlign.Center,
                    lineHeight = NpsFeedbackScreenDimens.buttonLineHeight,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2,
                )
            }
        }
    }
}

/**
 * The preview wraps the screen in a white, padded Box because the composable itself sets no
 * background or padding.
 */
@Suppress("ComposeParameterOrder")
@Preview(showBackground = true)
@Composable
fun NpsAdditionalFeedbackScreenNoFeedbackPreview() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(
                start = NpsFeedbackScreenDimens.previewHorizontalPadding,
                top = NpsFeedbackScreenDimens.previewTopPadding,
                end = NpsFeedbackScreenDimens.previewHorizontalPadding
            )
    ) {
        // Only the required question is given, so the field starts empty, the hint shows and
        // submit is disabled.
        NpsAdditionalFeedbackScreen(
            npsFollowUpQuestionText = "What did you select that score?",
        )
    }
}

@Suppress("ComposeParameterOrder")
@Preview(showBackground = true)
@Composable
fun NpsAdditionalFeedbackScreenWithFeedbackPreview() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(
                start = NpsFeedbackScreenDimens.previewHorizontalPadding,
                top = NpsFeedbackScreenDimens.previewTopPadding,
                end = NpsFeedbackScreenDimens.previewHorizontalPadding
            )
    ) {
        // Seeding "No more ads" hides the hint and enables submit from the first frame.
        NpsAdditionalFeedbackScreen(
            initialFeedback = "No more ads",
            npsFollowUpQuestionText = "What did you select that score?"
        )
    }
}
