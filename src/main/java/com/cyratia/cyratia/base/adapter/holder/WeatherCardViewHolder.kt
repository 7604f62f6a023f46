/*
 * Shows the current temperature, the conditions and an optional icon from a weather row. On each
 * bind it sets a click handler on the full-forecast link that opens the row's forecast URL in
 * whatever app handles an ACTION_VIEW intent, then logs an analytics event.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow.WeatherCardRow

class WeatherCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    RowViewHolder<WeatherCardRow> {

    private val temperature: TextView = itemView.findViewById(R.id.textView_weather_temperature)
    private val conditions: TextView = itemView.findViewById(R.id.textView_weather_conditions)
    private val icon: ImageView = itemView.findViewById(R.id.imageView_accuweather_weather_icon)
    private val fullForecast: TextView = itemView.findViewById(R.id.textView_accuweather_full_forecast)

    override fun bind(row: WeatherCardRow) {
        temperature.text = row.temperature
        conditions.text = row.conditions

        // A null icon skips the call, so a recycled holder keeps whatever image it showed last.
        row.icon?.let { icon.setImageResource(it) }

        // The listener is replaced on every bind and captures that row, so a tap opens the URL of
        // the row currently bound. The event is logged only after startActivity returns.
        fullForecast.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(row.accuweatherUrl)
            fullForecast.context.startActivity(intent)

            Analytics.logEvent("Accuweather Widget", "Taps Card")
        }
    }
}
