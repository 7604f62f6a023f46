/*
 * Builds two fixed palettes of colour choices, one for games and one for other events, each entry
 * pairing an API name, a display label, a resolved colour integer and a flag drawable. Both arrays
 * are built once, when the companion object is first used, and colours are resolved through the
 * application instance, so that instance must exist by then. getColorsForEvent only picks between
 * the two cached arrays, so every caller shares the same array and the same mutable entries. The
 * entries are Serializable, and their fields can be changed after creation.
 */
package com.cyratia.core.models

import android.content.Context
import androidx.core.content.ContextCompat
import com.cyratia.core.CoreApplication
import com.cyratia.core.R
import java.io.Serializable

data class EventColor(
    @JvmField var color: Int = 0,
    @JvmField var displayName: String? = null,
    @JvmField var apiName: String? = null,
    var flagDrawable: Int = 0
) : Serializable {

    companion object {

        /**
         * Returns the cached array itself, not a copy; for example, isGame true gives six entries,
         * starting with orange.
         */
        @JvmStatic
        fun getColorsForEvent(isGame: Boolean): Array<EventColor> {
            return if (isGame)
                gameColors
            else
                eventColors
        }

        /**
         * Both initialisers run in declaration order when the companion is initialised.
         */
        private val gameColors = generateColors(true)
        private val eventColors = generateColors(false)

        private fun generateColors(isGame: Boolean): Array<EventColor> {
            val colors = mutableListOf<EventColor>()

            val context: Context = CoreApplication.instance
            val resources = context.resources

            colors.apply {
                // Only the first, default entry depends on the palette type.
                if (isGame) {
                    add(EventColor().apply {
                        apiName = "orange"
                        displayName = "Default (Tangerine)"
                        color = ContextCompat.getColor(context, R.color.tangerine)
                        flagDrawable = R.drawable.flag_tangerine
                    })
                } else {
                    add(EventColor().apply {
                        apiName = "blue"
                        displayName = "Default (Blueberry)"
                        color = ContextCompat.getColor(context, R.color.blueberry)
                        flagDrawable = R.drawable.flag_blueberry
                    })
                }
            }

            colors.add(
                EventColor().apply {
                    apiName = "yellow"
                    displayName = "Lemon"
                    color = ContextCompat.getColor(context, R.color.lemon)
                    flagDrawable = R.drawable.flag_lemon
                })

            colors.add(
                EventColor().apply {
                    apiName = "red"
                    displayName = "Cherry"
                    color = ContextCompat.getColor(context, R.color.cherry)
                    flagDrawable = R.drawable.flag_cherry
                })

            colors.add(
                EventColor().apply {
                    apiName = "green"
                    displayName = "Lime"
                    color = ContextCompat.getColor(context, R.color.lime)
                    flagDrawable = R.drawable.flag_lime
                })

            colors.add(
                EventColor().apply {
                    apiName = "purple"
                    displayName = "Grape"
                    color = ContextCompat.getColor(context, R.color.grape)
                    flagDrawable = R.drawable.flag_grape
                })

            colors.add(
                EventColor().apply {
                    apiName = "checkered"
                    displayName = "Blackberry"
                    color = ContextCompat.getColor(context, R.color.blackberry)
                    flagDrawable = R.drawable.flag_blackberry
                })

            // The order is kept: the default entry first, then Lemon, Cherry, Lime, Grape and
            // Blackberry.
            return colors.toTypedArray()
        }
    }
}
