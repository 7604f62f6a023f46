/*
 * Helper extensions that move data between Bundles and maps, classify and format Joda dates, build
 * a role-picker dialog from team roles, and handle image loading, view layout, text input limits
 * and Rx plumbing. The functions are independent of one another: none calls another here, and the
 * only shared state is the top-level mutable holidays list that isCyraTiaHoliday reads on every
 * call. Two Rx libraries are in use side by side: the asset loader returns an RxJava 1 Observable,
 * while ofType, addTo and rxObservableSend work with RxJava 2 types.
 */
package com.cyratia.core.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.api.helpers.DateHelper
import com.cyratia.core.CoreApplication
import com.cyratia.core.R
import com.cyratia.core.models.row.GenericListRow
import com.cyratia.core.models.row.RowDialog
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.NavigationCommand

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.InputStreamReader
import java.io.Serializable

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.rx2.rxObservable

import org.joda.time.DateTime
import org.joda.time.LocalDate

import rx.Observable

/**
 * Only the month and day of each entry are used, because isCyraTiaHoliday ignores the year, so
 * every entry recurs yearly.
 */
val holidays = arrayListOf(
    "2000-01-09",
    "2000-02-23",
    "2000-03-14",
    "2000-04-05",
    "2000-05-09",
    "2000-06-04",
    "2000-07-07",
    "2000-08-09",
    "2000-09-15",
    "2000-10-13",
    "2000-11-13",
    "2000-12-11"
)

/**
 * A null receiver yields an empty map, and keys mapped to null are dropped because the map's value
 * type is non-null.
 */
fun Bundle?.toMap(): Map<String, Any> {
    val map = mutableMapOf<String, Any>()

    this ?: return map

    this.keySet().forEach { key ->
        if (this[key] != null) {
            val value = this[key]!!
            map[key] = value
        }
    }

    return map
}

/**
 * Branches are tried in order, so String, Int and Long get their typed put calls even though they
 * are also Serializable; values matching none of the branches are left out of the Bundle.
 */
fun Map<String, Any>.toBundle(): Bundle {
    val bundle = Bundle()

    for ((key, value) in this) {

        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Serializable -> bundle.putSerializable(key, value)
        }
    }

    return bundle
}

fun LocalDate.isCyraTiaHoliday(): Boolean {
    // Each holiday string is parsed again on every call, and the result is true as soon as one
    // month and day match.
    return holidays.any {
        val holiday = LocalDate(it)
        monthOfYear == holiday.monthOfYear && dayOfMonth == holiday.dayOfMonth
    }
}

/**
 * LocalDate.now() uses the default zone, while the receiver's fields are read in its own zone.
 */
val DateTime.isToday: Boolean get() {
    val today = LocalDate.now()
    // The year, month and day are all compared, so only a DateTime on today's date returns true.
    return year == today.year && monthOfYear == today.monthOfYear && dayOfMonth == today.dayOfMonth
}

fun formatDateForDisplay(context: Context = CoreApplication.getInstance(), startDate: DateTime): String {
    val currentDate = DateTime.now()
    // Branch order sets precedence: today, tomorrow and yesterday win first; a later date in the
    // current year gets the short weekday form, such as "Mon, Jan 5", while an earlier date in
    // this year or any date in another year falls through to the full "January 5, 2020" style.
    return when {
        DateHelper.isToday(startDate.millis) -> context.getString(R.string.today).capitalize()
        DateHelper.isTomorrow(startDate) -> context.getString(R.string.tomorrow).capitalize()
        DateHelper.isYesterday(startDate) -> context.getString(R.string.yesterday).capitalize()
        DateHelper.isSameYear(startDate, currentDate) && startDate.isAfter(currentDate) -> with(startDate) {
            "${dayOfWeek().asShortText}, ${monthOfYear().asShortText} ${dayOfMonth().get()}"
        }
        else -> startDate.toString("MMMM d, yyyy")
    }
}

fun List<TeamRole>.toRowDialog(
    teamId: String,
    destination: ((TeamRole) -> Destination)? = null,
    navigationCommand: ((TeamRole) -> NavigationCommand)? = null,
    divisions: List<String>? = null
): RowDialog? {
    // The size check runs before filtering, so two or more roles still produce a dialog even if
    // the filter keeps fewer of them, possibly none, and a list of zero or one role returns null.
    if (size > 1) {
        // The access filter runs before distinctBy, so the first role per parentId that can access
        // the team is kept.
        val rows = filter { it.canAccessTeam(teamId, divisions) }
            .distinctBy { it.parentId }
            .map { teamRole ->
                GenericListRow(
                    primaryText = teamRole.name,
                    secondaryText = when {
                        // Label precedence is commissioner, then owner, then manager; only after
                        // those does an empty position fall back to Non-Player or Player,
                        // otherwise the position text itself is shown.
                        teamRole.isCommissioner -> "Commissioner"
                        teamRole.isOwner -> "Owner"
                        teamRole.isManager -> "Manager"
                        teamRole.position.isEmpty() && teamRole.isNonPlayer -> "Non-Player"
                        teamRole.position.isEmpty() && !teamRole.isNonPlayer -> "Player"
                        else -> teamRole.position
                    },
                    iconUrl = teamRole.photoLink,
                    iconDrawable = R.drawable.user,
                    backupDrawable = R.drawable.user,
                    placeholderDrawable = R.drawable.user,
                    iconBackground = R.drawable.circle,
                    navigationCommand = navigationCommand?.invoke(teamRole),
                    destination = destination?.invoke(teamRole),
                    extras = mapOf("arg_role_member_id" to teamRole.parentId),
                    rowId = teamRole.id,
                    type = "role"
                )
            }
        return RowDialog(rows, "Select Role")
    } else {
        return null
    }
}

/**
 * Returns CompositeDisposable.add's result, which is false when the composite is already disposed,
 * in which case the added disposable is disposed immediately.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable) = compositeDisposable.add(this)

fun ImageView.loadUrl(url: String?, backup: Int?) {
    val picasso = Picasso.get()
    // Cancelling first stops an earlier pending load for this view from landing after the new
    // image or visibility is set.
    picasso.cancelRequest(this)
    when {
        // With no URL the view shows the backup resource if one is given, or is hidden otherwise.
        url.isNullOrEmpty() -> {
            when {
                backup != null -> {
                    setImageResource(backup)
                    visibility = View.VISIBLE
                }
                else -> visibility = View.GONE
            }
        }

        else -> {
            val creator = picasso.load(url)
            // The backup doubles as placeholder while loading and as the image shown if the load
            // fails.
            backup?.let {
                creator.placeholder(backup).error(backup)
            }

            creator.into(this)
            visibility = View.VISIBLE
        }
    }
}

inline fun <reified T> Context.getAssetObservable(fileName: String): Observable<T> {

    // Nothing is read until subscription; the asset is parsed once per subscriber and emitted as
    // one item followed by completion.
    val observable = Observable.create<T> { subscriber ->
        val ins = this.assets.open(fileName)
        val gson = Gson()
        val dataObject = gson.fromJson<T>(InputStreamReader(ins), T::class.java)
        ins.close()
        subscriber.onNext(dataObject)
        subscriber.onCompleted()
    }

    return observable
}

fun EditText.setMaxLength(maxLength: Int) {
    // Replaces every existing input filter on the field rather than adding to them.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

inline fun <reified T> io.reactivex.Observable<in T>.ofType(): io.reactivex.Observable<T> {
    return ofType(T::class.java)
}

fun setViewsVisibility(visibility: Int, vararg views: View) {
    views.forEach { it.visibility = visibility }
}

fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
    // Views whose layout params are not MarginLayoutParams are left unchanged.
    if (v.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = v.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(l, t, r, b)
        // Margins set on existing params take effect only after a new layout pass.
        v.requestLayout()
    }
}

/**
 * Sets an ImageView to a given drawable resource and sets the
 * tint color.
 * @param drawableResId id of drawable resource to be shown in the ImageView
 * @param colorResId id of color resource that will be used as the tint color
 */
fun ImageView.setDrawableResAndColorRes(drawableResId: Int, colorResId: Int) {
    this.setImageResource(drawableResId)
    val colorToInt = ContextCompat.getColor(context, colorResId)
    // One color for every view state, so the tint does not change when the view is pressed or
    // disabled.
    val colorStateList = ColorStateList.valueOf(colorToInt)
    ImageViewCompat.setImageTintList(this, colorStateList)
}

fun Bitmap.aspectRatio(): Double {
    // A 1920 by 1080 bitmap gives about 1.778; a zero height gives Infinity, or NaN if width is
    // also zero.
    return width.toDouble() / height.toDouble()
}

/**
 * Builds an Observable through rxObservable() that emits the result of [item] via send().
 * */
fun <T: Any> rxObservableSend(context: CoroutineContext = EmptyCoroutineContext, item: suspend ProducerScope<T>.() -> T) =
    rxObservable(context) {
        // The coroutine sends exactly one value, and the Observable completes when the block
        // returns.
        send(item())
    }
