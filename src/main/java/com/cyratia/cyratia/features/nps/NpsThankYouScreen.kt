/*
 * Shows a thank-you panel after a survey answer: a check icon next to a title, a body paragraph,
 * and a right-aligned row with a text-only dismiss action and a filled affirmative action. Every
 * label is passed as a string resource id with a default, so callers can change the wording
 * without touching the layout. The composable keeps no state and hands each tap straight to
 * onDismiss or onAffirmative. All sizes come from NpsThankYouScreenDimens, and the two previews
 * render the default wording and a rating variant.
 */
package com.cyratia.cyratia.features.nps

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyratia.cyratia.R
import com.cyratia.ui.theme.TSColors

/**
 * Each label parameter sits next to its callback. Both callbacks default to empty lambdas, so a
 * caller that leaves one out still gets a button that shows and takes taps but does nothing.
 */
@Composable
fun NpsThankYouScreen(
    @StringRes titleRes: Int = R.string.nps_thank_you_title,
    @StringRes bodyRes: Int = R.string.nps_thank_you_more_feedback_body,
    @StringRes dismissRes: Int = R.string.nps_thank_you_no_thanks,
    onDismiss: () -> Unit = { },
    @StringRes affirmativeRes: Int = R.string.nps_thank_you_interested,
    onAffirmative: () -> Unit = { },
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and read the title beside it instead.
            Image(
                painterResource(R.drawable.ic_check_circle_28),
                contentDescription = null,
            )

            Spacer(Modifier.width(NpsThankYouScreenDimens.spacerBetweenTitleAndImage))

            Text(
                text = stringResource(titleRes),
                fontSize = NpsThankYouScreenDimens.titleFontSize,
                lineHeight = NpsThankYouScreenDimens.titleLineHeight,
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),
            )
        }

        Spacer(Modifier.height(NpsThankYouScreenDimens.spacerLarge))

        Text(
            text = stringResource(bodyRes),
            fontSize = NpsThankYouScreenDimens.bodyFontSize,
            letterSpacing = NpsThankYouScreenDimens.bodyLetterSpacing,
            lineHeight = NpsThankYouScreenDimens.bodyLineHeight,
        )

        Spacer(Modifier.height(NpsThankYouScreenDimens.spacerXLarge))

        // fillMaxWidth is what lets Arrangement.End work; without it the Row would shrink to its
        // children and the buttons would sit at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // defaultMinSize with wrapContentHeight keeps the button at least buttonHeight tall
            // but lets it grow when the label wraps onto a second line.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier
                    .defaultMinSize(minHeight = NpsThankYouScreenDimens.buttonHeight)
                    .wrapContentHeight(),
            ) {
                // With maxLines 2 and Ellipsis, a long translated label wraps once and is then cut
                // off with an ellipsis.
                Text(
                    text = stringResource(dismissRes),
                    color = TSColors.blue30,
                    fontSize = NpsThankYouScreenDimens.buttonFontSize,
                    lineHeight = NpsThankYouScreenDimens.buttonLineHeight,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2,
                    textAlign = TextAlign.Center,
                )
            }

            // This fixed gap separates the two actions; Arrangement.End adds no space between
            // children.
            Spacer(Modifier.width(NpsThankYouScreenDimens.spacerBetweenButtons))

            // The filled button's container uses TSColors.blue30, the same color as the dismiss
            // label, so both actions share one accent.
            Button(
                onClick = onAffirmative,
                modifier = Modifier
                    .defaultMinSize(minHeight = NpsThankYouScreenDimens.buttonHeight)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(NpsThankYouScreenDimens.buttonCornerRadius),
                colors = ButtonDefaults.buttonColors(
                    containerColor = TSColors.blue30,
                    contentColor = Color.White,
                ),
            ) {
                // The horizontal padding reuses spacerXLarge, the same dimension as the gap above
                // the button row, to widen the filled button past its text.
                Text(
                    text = stringResource(affirmativeRes),
                    modifier = Modifier.padding(horizontal = NpsThankYouScreenDimens.spacerXLarge),
                    fontSize = NpsThankYouScreenDimens.buttonFontSize,
                    lineHeight = NpsThankYouScreenDimens.buttonLineHeight,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * The preview wraps the screen in a white, padded Box because the composable sets no background or
 * outer padding of its own.
 */
@Preview
@Composable
fun NpsThankYouScreenPreview() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(start = 16.dp, top = 40.dp, end = 16.dp),
    ) {
        NpsThankYouScreen()
    }
}

@Preview
@Composable
fun NpsThankYouScreenRateAppPreview() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(start = 16.dp, top = 40.dp, end = 16.dp),
    ) {
        // Only the body and affirmative labels are replaced; the title and dismiss label keep
        // their defaults.
        NpsThankYouScreen(
            bodyRes = R.string.nps_thank_you_leave_rating,
            affirmativeRes = R.string.nps_thank_you_rate_the_app,
        )
    }
}
