package com.cyratia.cyratia.features.nps

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyratia.cyratia.R
import com.cyratia.ui.theme.TSColors

/**
 * Displays the NPS question title and a horizontal scale of score options.
 *
 * The widget renders:
 * - A question text at the top.
 * - A row of selectable score boxes (range defined by [npsConfig]).
 * - Low/high hint labels displayed under the scale (from string resources).
 *
 * Selection behavior:
 * - Only one score can be selected at a time.
 * - The selected score is passed via [selectedScore].
 * - User interaction is reported via [onScoreSelected].
 *
 * This widget is purely presentational:
 * - It does not validate the selected score.
 * - It does not know about backend persistence or multi-step navigation.
 * - The parent screen/view-model decides what to do with the selected score.
 */
@Composable
fun NpsQuestionWidget(
    onScoreSelected: (NpsScore) -> Unit = {},
    npsSurveyQuestionText: String,
    selectedScore: NpsScore? = null,
    npsConfig: NpsScoreConfig
) {
    // Kotlin's step throws on a non-positive value, and this check fails first with a clearer
    // message. Either way the failure happens during composition.
    require(npsConfig.interval > 0) { "NPS interval must be > 0" }
    val lowNpsHint = stringResource(id = R.string.nps_low_hint)
    val highNpsHint = stringResource(id = R.string.nps_high_hint)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // NPS survey Question
        Text(
            text = npsSurveyQuestionText,
            style = MaterialTheme.typography.labelLarge.copy(
                fontWeight = FontWeight.SemiBold,
            ),
            fontSize = NpsQuestionWidgetDimens.questionFontSize,
            fontFamily = MaterialTheme.typography.labelLarge.fontFamily,
            lineHeight = NpsQuestionWidgetDimens.questionLineHeight,
        )

        Spacer(modifier = Modifier.height(NpsQuestionWidgetDimens.spacerLarge))

        // NPS score
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(NpsQuestionWidgetDimens.spacerBetweenTexts),
            verticalAlignment = Alignment.Top
        ) {
            // Values run from minimumScore in steps of interval and stop at or below maximumScore,
            // so the maximum appears only when the span divides evenly. For example, 0..10 step 3
            // gives 0, 3, 6, 9. If minimumScore exceeds maximumScore, the row is empty. Each box
            // gets weight 1f, so all boxes share the width equally.
            for (value in npsConfig.minimumScore..npsConfig.maximumScore step npsConfig.interval) {
                val npsScore = NpsScore.from(value, npsConfig)
                // A null selectedScore, or one not equal to any value on this progression, leaves
                // every box unselected.
                val isSelected = selectedScore == npsScore
                // The callback ignores its argument and reports the captured npsScore, so each box
                // always reports its own score.
                NpsScaleSelectionBox(
                    modifier = Modifier
                        .weight(1f),
                    isSelected = isSelected,
                    score = npsScore,
                    onScoreSelected = { onScoreSelected(npsScore) }
                )
            }
        }

        Spacer(modifier = Modifier.height(NpsQuestionWidgetDimens.spacerSmall))

        // Description
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // SpaceBetween pins this hint to the start edge, under the lowest score, and the high
            // hint to the end edge.
            Text(
                text = lowNpsHint,
                fontSize = NpsQuestionWidgetDimens.hintFontSize,
                letterSpacing = NpsQuestionWidgetDimens.hintLetterSpacing,
                lineHeight = NpsQuestionWidgetDimens.hintLineHeight
            )
            Text(
                text = highNpsHint,
                fontSize = NpsQuestionWidgetDimens.hintFontSize,
                letterSpacing = NpsQuestionWidgetDimens.hintLetterSpacing,
                lineHeight = NpsQuestionWidgetDimens.hintLineHeight
            )
        }

    }
}

@Composable
private fun NpsScaleSelectionBox(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    score: NpsScore,
    onScoreSelected: (NpsScore) -> Unit = {}
) {
    val backgroundColor = if (isSelected) TSColors.gray94 else Color.Transparent
    // Clip comes before background, so the selected fill and the ripple from selectable stay
    // inside the rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(NpsQuestionWidgetDimens.selectionBoxCornerRadius))
            .border(
                width = NpsQuestionWidgetDimens.selectionBoxBorderWidth,
                color = TSColors.gray80,
                shape = RoundedCornerShape(NpsQuestionWidgetDimens.selectionBoxCornerRadius)
            )
            .selectable(
                selected = isSelected,
                onClick = { onScoreSelected(score) },
                role = Role.RadioButton
            )
            .height(NpsQuestionWidgetDimens.selectionBoxHeight)
            .background(backgroundColor)
            .fillMaxWidth()
            .testTag("nps_selection_item_${score.value}"),
        contentAlignment = Alignment.Center,
    ) {
        // Text stays on one line and is cut off rather than wrapped when many boxes make each one
        // narrow.
        Text(
            text = score.value.toString(),
            style = MaterialTheme.typography.labelLarge,
            fontSize = NpsQuestionWidgetDimens.selectionBoxFontSize,
            overflow = TextOverflow.Clip,
            maxLines = 1,
        )
    }
}

/**
 * Preview for [NpsQuestionWidget] that demonstrates the layout and styling
 * of the NPS question screen in isolation.
 *
 * It renders the widget over a white background with horizontal and
 * top padding.
 *
 * The preview uses a sample survey question, a default [NpsScoreConfig], and
 * simulates a selected score to show the selected state of the scale.
 */
@Preview(
    name = "NPS Question Widget",
    heightDp = 170
)
@Composable
fun NpsQuestionWidgetPreview() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(
                start = 16.dp,
                top = 40.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        val npsConfig = NpsScoreConfig()
        // The preview passes no onScoreSelected, so the default no-op runs and taps leave the
        // shown selection unchanged.
        NpsQuestionWidget(
            npsSurveyQuestionText = "How likely are you to recommend Rosterly to a friend or colleague?",
            selectedScore = NpsScore.from(10, npsConfig),
            npsConfig = npsConfig
        )
    }
}
