/*
 * Binds one schedule card in a RecyclerView list: event text, live badge, canceled label, weather
 * row, assignments row, a call-to-action, the availability buttons, and a small static map that
 * shows the event address after geocoding it. The map arrives through an async callback in init,
 * and geocoding runs in bind on the io scheduler, so either one can finish first. googleMap,
 * boundAddress and the cached coordinates pass the result between them, and whichever runs second
 * moves the camera. Availability taps change the button selection at once, then call the view
 * model and log analytics.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.location.Geocoder
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso
import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.analytics.logEditAvailabilityFromOverview
import com.cyratia.core.analytics.logScheduleMapOnClickFromOverview
import com.cyratia.core.extensions.isConnected
import com.cyratia.core.extensions.showNoInternetDialog
import com.cyratia.core.models.AvailabilityStatus
import com.cyratia.core.utils.Utils
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.eventdetail.EventUtility
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow
import kotlin.math.roundToInt
import rx.Completable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ScheduleCardViewHolder(
  private val viewModel: TeamTabsViewModel,
  val router: Router,
  itemView: View
) : RecyclerView.ViewHolder(itemView), RowViewHolder<OverviewCardRow.ScheduleCardRow> {

  private val analyticsCategory = "Card: EventRow"
  private val eventDate: TextView = itemView.findViewById(R.id.textView_schedule_card_date)
  private val eventTime: TextView = itemView.findViewById(R.id.textView_schedule_card_time)
  private val eventTitle: TextView = itemView.findViewById(R.id.textView_schedule_card_event_name)
  private val locationName: TextView = itemView.findViewById(R.id.textView_schedule_card_location)
  private val eventFlag: TextView = itemView.findViewById(R.id.textView_schedule_card_flag)
  private val mapView: MapView = itemView.findViewById(R.id.mapView_event)
  private val cta: TextView = itemView.findViewById(R.id.textView_schedule_card_call_to_action)
  private val canceled: TextView = itemView.findViewById(R.id.textView_schedule_card_canceled)

  //Weather Info
  private val weatherIcon: ImageView = itemView.findViewById(R.id.imageView_schedule_card_weather_icon)
  private val temperatureTextView: TextView = itemView.findViewById(R.id.textView_schedule_card_temperature)
  private val weatherSummaryTextView: TextView = itemView.findViewById(R.id.textView_schedule_card_weather_summary)
  private val weatherSourceIcon: ImageView = itemView.findViewById(R.id.imageView_weather_source_icon)
  private val weatherGroup: ViewGroup = itemView.findViewById(R.id.weather_row)

  // Availability
  private val going: TextView = itemView.findViewById(R.id.button_availability_going)
  private val maybe: TextView = itemView.findViewById(R.id.button_availability_maybe)
  private val no: TextView = itemView.findViewById(R.id.button_availability_no)
  private val assignmentDetail: TextView = itemView.findViewById(R.id.textView_schedule_card_assignment_detail)
  private val assignmentGroup: ViewGroup = itemView.findViewById(R.id.schedule_card_assignment_row)

  /**
   * Null until the getMapAsync callback in init delivers the map; animateCamera uses safe calls,
   * so before then it only makes the map view visible.
   */
  private var googleMap: GoogleMap? = null
  /**
   * Address whose pin is currently shown; set only after a successful geocode, so binding the same
   * address again skips the lookup.
   */
  private var boundAddress: String? = null

  /**
   * Holds the geocode result when the lookup finishes before the map is ready; the map-ready
   * callback in init uses the coordinates and then clears them.
   */
  private var cachedAddress: String? = null
  private var cachedCoordinates: LatLng? = null
  /**
   * Unsubscribed when the bound address changes, so a lookup started for an earlier row cannot
   * apply its pin to this reused holder.
   */
  private var geocodeSubscription: Subscription? = null

  init {
    eventFlag.text = "\uf26d"
    // MapView needs its lifecycle calls forwarded; onCreate runs once here with no saved state,
    // and bind calls onResume.
    mapView.onCreate(null)
    // The map is set up once per holder with all gestures off, so it acts as a static preview
    // whose only interaction is the click listener set in bind.
    mapView.getMapAsync { googleMap = it
      it.apply {
        this.mapType = GoogleMap.MAP_TYPE_NORMAL
        setOnMapClickListener { latLng ->
        }
        this.uiSettings.apply {
          this.isMapToolbarEnabled = false
          this.isMyLocationButtonEnabled = false
          this.isScrollGesturesEnabled = false
          this.isZoomGesturesEnabled = false
          this.setAllGesturesEnabled(false)
        }
      }
      // Handles the case where geocoding finished before the map was ready; a null cached address
      // falls back to a single space as the marker title.
      val address = cachedAddress
      val coordinates = cachedCoordinates
      if (coordinates != null) {
        animateCamera(coordinates, address ?: " ")
        cachedCoordinates = null
      }
    }
  }

  override fun bind(row: OverviewCardRow.ScheduleCardRow) {
    mapView.onResume()
    eventDate.text = row.eventStartDate
    eventTime.text = row.eventTime
    eventTitle.text = row.eventTitle
    locationName.text = row.eventLocationName
    eventFlag.setTextColor(row.eventColor.color)
    // Open details
    this.itemView.setOnClickListener(null)
    mapView.getMapAsync { map -> map.setOnMapClickListener(null) }
    // The action string is parsed as a Uri, and both a card tap and a map tap open the same
    // "event" destination.
    row.defaultAction?.let { action ->
      this.itemView.setOnClickListener {
        Analytics.logEvent(analyticsCategory, "Taps Card")
        router.navigateTo(DeeplinkDestination("event", Uri.parse(action)))
      }
      mapView.getMapAsync { map ->
        map.setOnMapClickListener { _ ->
          Analytics.logScheduleMapOnClickFromOverview()
          router.navigateTo(DeeplinkDestination("event", Uri.parse(action)))
        }
      }
    }
    // Resets the map when the address is null, blank, or differs from the bound one. Example: the
    // holder showed "A" and the new row has "B", so the map hides, the old lookup is cancelled and
    // the cache is cleared; with "A" again, neither this block nor the next runs and the pin
    // stays.
    if (row.eventLocationAddress == null || row.eventLocationAddress.isBlank() || this.boundAddress != row.eventLocationAddress) {
      mapView.visibility = View.GONE
      this.boundAddress = null
      geocodeSubscription?.unsubscribe()
      cachedAddress = null
      cachedCoordinates = null
    }
    // Because the block above nulls boundAddress whenever the addresses differ, a lookup starts
    // for any non-null address that is not already bound.
    if (row.eventLocationAddress != null && this.boundAddress != row.eventLocationAddress) {
      val geoCoder = Geocoder(mapView.context)
      // Written on the io thread inside the Completable and read on the main thread in onComplete.
      var foundCoordinates: LatLng? = null
      geocodeSubscription = Completable.create { subscriber ->
        try {
          // getFromLocationName is a blocking lookup, which is why the work is subscribed on
          // Schedulers.io(); it asks for one result at most.
          val results = geoCoder.getFromLocationName(row.eventLocationAddress, 1)
          if (results.isNotEmpty()) {
            val address = results[0]
            foundCoordinates = LatLng(address.latitude, address.longitude)
          } else {
            // attempt open up range to include the event location name
            if (!row.eventLocationAddress.isBlank()) {
              // The fallback query puts the location name before the address, e.g. "North Field"
              // and "12 Main St" become "North Field,12 Main St".
              var addressString = row.eventLocationName + "," + row.eventLocationAddress
              val addressRedux = geoCoder.getFromLocationName(addressString, 1)
              if (addressRedux.isNotEmpty()) {
                val address = addressRedux[0]
                foundCoordinates = LatLng(address.latitude, address.longitude)
              }
            }
          }

        } catch (exception: Exception) {
          // Do nothing, just don't update pin
        }
        // Completes even when nothing was found or the lookup threw, so onComplete sees null
        // coordinates and the map stays hidden.
        subscriber.onCompleted()
      }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // This runs on the main thread, since it touches the map and the views. If the map is not
          // ready, the cache is kept for the map-ready callback in init; otherwise it is cleared.
          val coordinates = foundCoordinates
          // boundAddress is set only on success, so a failed lookup is tried again the next time a
          // row with the same address is bound.
          if (coordinates != null) {
            this.boundAddress = row.eventLocationAddress
            cachedAddress = row.eventLocationAddress
            cachedCoordinates = coordinates
            if (googleMap != null) {
              animateCamera(coordinates, row.eventLocationAddress)
              cachedCoordinates = null
              cachedAddress = null
            }
          }
        }, { /** Nothing to do in this error state */ })
    }

    // Branches are checked in order: a started event hides the buttons; otherwise, if buttons are
    // allowed and there is an availability id, they are shown; otherwise the upsell may show them;
    // otherwise they are hidden.
    if (row.isEventStarted) {
      setAvailabilityButtonVisibility(View.GONE)
    } else if (row.showAvailabilityButtons && row.availabilityId != null) { // else show the availability buttons if they are allowed to be shown
      setAvailabilityButtonVisibility(View.VISIBLE)
      updateAvailabilityStatusRow(row.availabilityStatus)
      // canEditAvailability is nullable, so null counts as false and taps show the cut-off dialog.
      if (row.canEditAvailability == true) {
        going.setOnClickListener {
          // When offline, the handler returns before the local selection changes or the view model
          // is called.
          if (!itemView.context.isConnected()) {
            itemView.context.showNoInternetDialog()
            return@setOnClickListener
          }
          // The selection updates before the view model call, so the tap shows at once.
          updateAvailabilityStatusRow(AvailabilityStatus.GOING)
          viewModel.setEventAvailability(row.availabilityId, AvailabilityStatus.GOING)
          handleAvailabilityAnalytics(row.isGame)
        }
        maybe.setOnClickListener {
          if (!itemView.context.isConnected()) {
            itemView.context.showNoInternetDialog()
            return@setOnClickListener
          }
          updateAvailabilityStatusRow(AvailabilityStatus.MAYBE)
          viewModel.setEventAvailability(row.availabilityId, AvailabilityStatus.MAYBE)
          handleAvailabilityAnalytics(row.isGame)
        }
        no.setOnClickListener {
          if (!itemView.context.isConnected()) {
            itemView.context.showNoInternetDialog()
            return@setOnClickListener
          }
          updateAvailabilityStatusRow(AvailabilityStatus.NOT_GOING)
          viewModel.setEventAvailability(row.availabilityId, AvailabilityStatus.NOT_GOING)
          handleAvailabilityAnalytics(row.isGame)
        }
      } else {
        going.setOnClickListener { EventUtility.showAvailabilityCutOffDialog(itemView.context) }
        maybe.setOnClickListener { EventUtility.showAvailabilityCutOffDialog(itemView.context) }
        no.setOnClickListener { EventUtility.showAvailabilityCutOffDialog(itemView.context) }
      }
    } else if (row.displayAvailabilityUpsell) {
      setAvailabilityButtonVisibility(View.VISIBLE)
      // In upsell mode all three buttons share one listener, and a null upsellDestination makes
      // taps do nothing; the selection state is not touched here.
      val onClickListener = View.OnClickListener {
        row.upsellDestination?.let { router.navigateTo(it) }
      }
      going.setOnClickListener(onClickListener)
      maybe.setOnClickListener(onClickListener)
      no.setOnClickListener(onClickListener)
    } else {
      setAvailabilityButtonVisibility(View.GONE)
    }

    if (row.assignmentsSummary.isNullOrBlank()) {
      assignmentGroup.visibility = View.GONE
    } else {
      assignmentDetail.text = row.assignmentsSummary
      assignmentGroup.visibility = View.VISIBLE
    }

    if (row.isLive) {
      // Puts the live badge at the end of the date text; the 8 dp gap is converted to pixels.
      eventDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(eventDate.context, R.drawable.badge_live_event), null)
      eventDate.compoundDrawablePadding = Utils.dpToPx(8)
    } else {
      // Clears a badge left over from a live row that was bound to this holder earlier.
      eventDate.setCompoundDrawables(null, null, null, null)
    }

    // The CTA shows only when the availability buttons and the upsell are both off; only the first
    // CTA is used, and its link serves as both the destination name and the Uri.
    if (row.ctas.isNotEmpty() && !row.showAvailabilityButtons && !row.displayAvailabilityUpsell) {
      val hoyleCta = row.ctas[0]
      this.cta.text = hoyleCta.title
      this.cta.visibility = View.VISIBLE
      this.cta.setOnClickListener {
        router.navigateTo(DeeplinkDestination(hoyleCta.link, Uri.parse(hoyleCta.link)))
        Analytics.logEvent(analyticsCategory, "Taps CTA")
      }
    } else {
      this.cta.visibility = View.GONE
    }

    // Weather data shows the row; the temperature is rounded with roundToInt, e.g. 21.5 becomes
    // "22°".
    row.weather?.let { weatherInfo ->
      // logo and icons
      weatherGroup.visibility = View.VISIBLE
      // The cast assumes the icon sits in a ConstraintLayout; the icon's dimension ratio is taken
      // from the weather logo's aspect value as a string.
      val layoutParams = weatherIcon.layoutParams as ConstraintLayout.LayoutParams
      layoutParams.dimensionRatio = weatherInfo.logo.aspect.toString()
      Picasso.get()
        .load(weatherInfo.icon)
        .into(weatherIcon)
      Picasso.get()
        .load(weatherInfo.logo.imageUrl)
        .into(weatherSourceIcon)
      // temp
      temperatureTextView.text = "${weatherInfo.temp.roundToInt()}\u00B0"
      weatherSummaryTextView.text = weatherInfo.summary
    } ?: kotlin.run {
      weatherGroup.visibility = View.GONE
    }

    if (row.canceled) {
      // INVISIBLE rather than GONE keeps the time view's space in the layout while the canceled
      // label shows.
      eventTime.visibility = View.INVISIBLE
      canceled.visibility = View.VISIBLE
    } else {
      eventTime.visibility = View.VISIBLE
      canceled.visibility = View.GONE
    }
  }

  private fun handleAvailabilityAnalytics(isGame: Boolean) {
    Analytics.logEditAvailabilityFromOverview(isGame)
  }

  private fun setAvailabilityButtonVisibility(visibility: Int) {
    going.visibility = visibility
    maybe.visibility = visibility
    no.visibility = visibility
  }

  /**
   * Used for UNKNOWN: clears the selection and greys the text, but leaves the buttons' visibility
   * as it is.
   */
  private fun deselectButtons(vararg views: TextView) {
    views.forEach { view ->
      view.isSelected = false
      view.setTextColor(ContextCompat.getColor(view.context, R.color.icon_secondary))
    }
  }

  /**
   * The chosen button gets white text and the selected state, the others are greyed, and all three
   * are made visible.
   */
  private fun handleSelectedButtons(selectedView: TextView, vararg deselectedViews: TextView) {
    selectedView.setTextColor(ContextCompat.getColor(selectedView.context, android.R.color.white))
    selectedView.isSelected = true
    selectedView.visibility = View.VISIBLE
    deselectedViews.forEach { view ->
      view.isSelected = false
      view.setTextColor(ContextCompat.getColor(view.context, R.color.icon_secondary))
      view.visibility = View.VISIBLE
    }
  }

  /**
   * A null status, or any status not listed, changes nothing, so the buttons keep the selection
   * state they already had.
   */
  private fun updateAvailabilityStatusRow(availabilityStatus: AvailabilityStatus?) {
    availabilityStatus?.apply {
      when (this) {
        AvailabilityStatus.UNKNOWN -> deselectButtons(going, maybe, no)
        AvailabilityStatus.GOING -> handleSelectedButtons(going, maybe, no)
        AvailabilityStatus.MAYBE -> handleSelectedButtons(maybe, going, no)
        AvailabilityStatus.NOT_GOING -> handleSelectedButtons(no, going, maybe)
        else -> {}
      }
    }
  }

  /**
   * Clears any earlier marker before adding the new pin, then animates to zoom level 16.
   */
  private fun animateCamera(coordinate: LatLng, address: String?) {
    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(coordinate, 16.0F)
    googleMap?.clear()
    googleMap?.addMarker(MarkerOptions().apply {
      this.position(coordinate)
      this.title(address)
    })
    googleMap?.animateCamera(cameraUpdate)
    mapView.visibility = View.VISIBLE
  }
}
