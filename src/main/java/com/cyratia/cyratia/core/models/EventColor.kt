/*
 * Builds two fixed color palettes, one for games and one for other events. Each entry pairs an API
 * name, a display label, a resolved color int and a flag drawable. Both palettes are generated
 * once, when the companion object is initialized, and getColorsForEvent hands out those shared
 * arrays. The two palettes hold the same five colors and differ only in their first, default
 * entry.
 */
package com.cyratia.cyratia.core.models

import android.content.Context

import androidx.core.content.ContextCompat

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.CoreApplication

import java.io.Serializable

data class EventColor(
    var color: Int = 0,
    var displayName: String? = null,
    var apiName: String? = null,
    var flagDrawable: Int = 0
) : Serializable {

    companion object {
        /**
         * Both arrays are built during companion initialization, which reads
         * CoreApplication.instance, so the application context is needed when the companion is
         * first used.
         */
        private val gameColors = generateColors(isGame = true)
        private val eventColors = generateColors(isGame = false)

        @JvmStatic
        fun getColorsForEvent(isGame: Boolean): Array<EventColor> =
            if (isGame) gameColors else eventColors

        private fun generateColors(isGame: Boolean): Array<EventColor> {
            val colors = mutableListOf<EventColor>()
            val context: Context = CoreApplication.instance

            // Only the first entry differs: games default to tangerine with API name orange, and
            // other events default to blueberry with API name blue.
            if (isGame) {
                colors.add(
                    EventColor(
                        apiName = "orange",
                        displayName = "Default (Tangerine)",
                        color = ContextCompat.getColor(context, R.color.tangerine),
                        flagDrawable = R.drawable.flag_tangerine
                    )
                )
            } else {
                colors.add(
                    EventColor(
                        apiName = "blue",
                        displayName = "Default (Blueberry)",
                        color = ContextCompat.getColor(context, R.color.blueberry),
                        flagDrawable = R.drawable.flag_blueberry
                    )
                )
            }

            // The next five entries are added for both kinds, so each array holds six colors in
            // this order, with the default at index 0.
            colors.add(
                EventColor(
                    apiName = "yellow",
                    displayName = "Lemon",
                    color = ContextCompat.getColor(context, R.color.lemon),
                    flagDrawable = R.drawable.flag_lemon
                )
            )
            colors.add(
                EventColor(
                    apiName = "red",
                    displayName = "Cherry",
                    color = ContextCompat.getColor(context, R.color.cherry),
                    flagDrawable = R.drawable.flag_cherry
                )
            )
            colors.add(
                EventColor(
                    apiName = "green",
                    displayName = "Lime",
                    color = ContextCompat.getColor(context, R.color.lime),
                    flagDrawable = R.drawable.flag_lime
                )
            )
            colors.add(
                EventColor(
                    apiName = "purple",
                    displayName = "Grape",
                    color = ContextCompat.getColor(context, R.color.grape),
                    flagDrawable = R.drawable.flag_grape
                )
            )
            colors.add(
                EventColor(
                    apiName = "checkered",
                    displayName = "Blackberry",
                    color = ContextCompat.getColor(context, R.color.blackberry),
                    flagDrawable = R.drawable.flag_blackberry
                )
            )
            // Turns the list into an array, so lookups by index match the insertion order above.
            return colors.toTypedArray()
        }
    }
}
