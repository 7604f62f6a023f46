package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * A user has answered a survey
 *
 * Tool: Amplitude
 */
class SurveyAnswerGiven private constructor() : BaseEvent() {
    /**
     * Only value is recorded as survey_type, so this string must match the allowed values in the
     * docs below; renaming the constant changes nothing that is sent.
     */
    enum class SurveyType(val value: String) {
        NPS("NPS")
    }

    /**
     * @param appStoreRating Boolean indicating whether or not the user would like to review or rate the app. Values: [true, false]
     * @param maximumScore Maximum possible rating
     * @param minimumScore Minimum possible rating
     * @param scoreInterval Step size in between each rating
     * @param surveyQualitativeResponse Open-ended response to survey question
     * @param surveyReachOut Boolean indicating whether or not the user would like to receive outreach about their survey answer. Values: [true, false]
     * @param surveyScore Score response within a survey
     * @param surveyType The type of survey that is being administered. Values: [NPS]
     */
    constructor(
        maximumScore: Double,
        minimumScore: Double,
        scoreInterval: Double,
        surveyScore: String,
        surveyType: SurveyType,
        appStoreRating: Boolean? = null,
        surveyQualitativeResponse: String? = null,
        surveyReachOut: Boolean? = null,
    ) : this() {
        // These strings are what is recorded. Changing the event name or any key below makes the
        // data show up as a separate event or property. Required arguments always go into the map.
        // An optional argument that is null adds no key at all, but a non-null empty response is
        // still sent.
        this.eventType = "Survey Answer Given"
        // Optional properties are only included when set
        this.eventProperties = mutableMapOf(
            *(if (appStoreRating != null) arrayOf("app_store_rating" to appStoreRating) else arrayOf()),
            "maximum_score" to maximumScore,
            "minimum_score" to minimumScore,
            "score_interval" to scoreInterval,
            *(if (surveyQualitativeResponse != null) arrayOf("survey_qualitative_response" to surveyQualitativeResponse) else arrayOf()),
            *(if (surveyReachOut != null) arrayOf("survey_reach_out" to surveyReachOut) else arrayOf()),
            "survey_score" to surveyScore,
            "survey_type" to surveyType.value,
        )
    }
}
