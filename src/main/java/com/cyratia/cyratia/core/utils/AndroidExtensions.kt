/*
 * Provides shared helpers for Android views, bundles, dates, images, assets and reactive streams.
 * They turn bundles into maps and back, build display labels from dates and team roles, and load
 * images and JSON assets. They also tint, size and pad views for window insets. Most functions
 * stand alone and share no state. The exceptions are the role dialog, which reads role fields in a
 * fixed order of precedence, and the inset listener, which works out padding before it passes the
 * remaining insets on.
 */
package com.cyratia.cyratia.core.utils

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
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat

import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.api.helpers.DateHelper
import com.cyratia.cyratia.core.CoreApplication
import com.cyratia.cyratia.core.models.row.GenericListRow
import com.cyratia.cyratia.core.models.row.RowDialog
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.NavigationCommand

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.InputStreamReader
import java.io.Serializable
import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.rx2.rxObservable

import org.joda.time.DateTime
import org.joda.time.LocalDate

import rx.Observable

/**
 * A null receiver yields an empty map, and keys whose values are null are skipped because the map
 * holds non-null values only.
 */
fun Bundle?.toMap() = mutableMapOf<String, Any>().apply {
    this@toMap?.let { bundle ->
        bundle.keySet().forEach { key ->
            if (bundle[key] != null) {
                bundle[key]?.let {
                    this[key] = it
                }
            }
        }
    }
}

/**
 * Branch order matters: String and Int are also Serializable, so they must be matched first to use
 * the typed setters. Null values match no branch and are dropped.
 */
fun Map<String, Any?>.toBundle(): Bundle {
    val bundle = Bundle()
    forEach { entry ->
        when(val value = entry.value) {
            is String -> bundle.putString(entry.key, value)
            is Int -> bundle.putInt(entry.key, value)
            is Long -> bundle.putLong(entry.key, value)
            is Serializable -> bundle.putSerializable(entry.key, value)
        }
    }
    return bundle
}

/**
 * Only the calendar fields are compared, so any time of day counts. The fields come from this
 * DateTime's own zone, while LocalDate.now() uses the default zone.
 */
fun DateTime.isToday() = LocalDate.now().let {
    return@let year == it.year && monthOfYear == it.monthOfYear && dayOfMonth == it.dayOfMonth
}

/**
 * The checks run in order today, tomorrow, yesterday, later this year, and otherwise a full date.
 * An upcoming date this year gives a short label such as "Tue, Jun 4", in the default locale.
 * Anything else, including earlier dates this year, gives a full-month label such as "June 4,
 * 2031".
 */
fun formatDateForDisplay(
    context: Context = CoreApplication.instance,
    startDate: DateTime,

    ) : String {
    val currentDate = DateTime.now()

    return when {
        DateHelper.isToday(startDate.millis) -> {
            context.getString(R.string.today).capitalize()
        }
        DateHelper.isTomorrow(startDate) -> {
            context.getString(R.string.tomorrow).capitalize()
        }
        DateHelper.isYesterday(startDate) -> {
            context.getString(R.string.yesterday).capitalize()
        }
        // The isAfter check keeps the short form for upcoming dates only.
        DateHelper.isSameYear(startDate, currentDate) && startDate.isAfter(currentDate) -> {
            val dayOfWeek = startDate.dayOfWeek().asShortText
            val month = startDate.monthOfYear().asShortText
            val day = startDate.dayOfMonth().get()
            val dateStr  = "$dayOfWeek, $month $day"
            dateStr
        }
        else -> {
            startDate.toString("MMMM d, yyyy")
        }
    }
}

fun List<TeamRole>.toRowDialog(
    teamId: String,
    destination: ((TeamRole)->Destination?)? = null,
    navigationCommand: ((TeamRole)->NavigationCommand)? = null,
    divisions: List<String>? = null
): RowDialog? {
    // The size check runs before filtering, so two or more roles can still filter down to one row
    // or none.
    if (size <= 1) return null

    // The access filter runs first, so the first role per parentId that can access the team is kept.
    val accessibleRoles = filter { it.canAccessTeam(
        teamId, divisions
    ) }

    // distinctBy keeps the first accessible role for each parentId.
    val filteredRoles = accessibleRoles.distinctBy { it.parentId }

    val roleRows = filteredRoles.map {

        // Flags take precedence over position: commissioner, then owner, then manager. An empty
        // position falls back to Non-Player or Player, depending on isNonPlayer.
        val roleName = when {
            it.isCommissioner -> "Commissioner"
            it.isOwner -> "Owner"
            it.isManager -> "Manager"
            it.position.isEmpty() && it.isNonPlayer -> "Non-Player"
            it.position.isEmpty() && !it.isNonPlayer -> "Player"
            else -> it.position

        }

        // Each row uses the role id as rowId and carries parentId in its extras. Navigation and
        // destination are computed per role only when their lambdas are supplied.
        GenericListRow(
            primaryText = it.name,
            secondaryText = roleName,
            iconUrl = it.photoLink,
            placeholderDrawable = R.drawable.user,
            backupDrawable = R.drawable.user,
            iconDrawable = R.drawable.user,
            iconBackground = R.drawable.circle,
            navigationCommand = navigationCommand?.invoke(it),
            destination = destination?.invoke(it),
            rowId = it.id,
            type = "role",
            extras = mapOf("arg_role_member_id" to it.parentId)
        )
    }
    return RowDialog(
        rows = roleRows,
        title = "Select Role"
    )
}

/**
 * Returns the result of CompositeDisposable.add, which is false when the composite is already
 * disposed.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Boolean = compositeDisposable.add(this)


/**
 * The pending request for this view is cancelled first, so a reused view cannot later receive an
 * image from an older URL. The backup resource serves as both placeholder and error image. With no
 * URL and no backup, the view is hidden.
 */
fun ImageView.loadUrl(url: String?, backup: Int?) {
    val picasso = Picasso.get()
    picasso.cancelRequest(this)

    if (!url.isNullOrEmpty()) {
        val requestCreator = picasso.load(url)
        backup?.let {
            requestCreator.placeholder(it).error(it)
        }
        requestCreator.into(this)
        visibility = View.VISIBLE
    } else {
        if (backup != null) {
            setImageResource(backup)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}

/**
 * Each subscription opens and parses the asset again on the subscribing thread, then emits one
 * object and completes. The reified T gives Gson a concrete class, so type arguments of a generic
 * T are not kept.
 */
inline fun <reified T> Context.getAssetObservable(fileName: String): Observable<T> {
    return Observable.create(Observable.OnSubscribe<T> { subscriber ->

        val stream = assets.open(fileName)
        val gson = Gson()
        val reader = InputStreamReader(stream)
        val response: T = gson.fromJson(reader, T::class.java)
        stream.close()
        subscriber.onNext(response)
        subscriber.onCompleted()
    })
}

/**
 * Replaces every existing input filter on the field rather than adding to them.
 */
fun EditText.setMaxLength(maxLength: Int) {
    this.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

/**
 * The reified type lets callers write ofType<Foo>() instead of passing a class. Only items that
 * are instances of T are emitted.
 */
inline fun <reified T> io.reactivex.Observable<in T>.ofType(): io.reactivex.Observable<T> {
    @Suppress("UNCHECKED_CAST")
    return this.ofType(T::class.java).let {
        it as io.reactivex.Observable<T>
    }
}

fun setViewsVisibility(visibility: Int, vararg views: View) {
    views.forEach { view ->
        view.visibility = visibility
    }
}

/**
 * Does nothing when the layout params are not margin params. requestLayout makes the new margins
 * take effect.
 */
fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
    if (v.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = v.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(l, t, r, b)
        v.requestLayout()
    }
}

fun ImageView.setDrawableResAndColorRes(drawableResId: Int, colorResId: Int) {
    setImageResource(drawableResId)
    // A single-colour ColorStateList tints the image the same way in every view state.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(
        ContextCompat.getColor(context, colorResId)
    ))

}

fun Bitmap.aspectRatio(): Double {
    // Double division: for example, 1920 by 1080 gives about 1.78. A height of zero gives
    // Infinity, or NaN when the width is also zero.
    return width.toDouble() / height
}

/**
 * Emits exactly the one value that the suspend block returns, then completes when the producer
 * coroutine finishes.
 */
inline fun <T: Any> rxObservableSend(context: CoroutineContext = EmptyCoroutineContext,
                                     crossinline item: suspend ProducerScope<T>.() -> T
): io.reactivex.Observable<T> = rxObservable(context) {
    send(item())
}


/**
 * Returns the string with its first character title-cased if that character is lowercase.
 */
fun String.capitalizeFirstChar(): String = if (isNotEmpty()) {
    val firstChar = this[0]
    val capitalizedFirstChar = if (firstChar.isLowerCase()) {
        // Title case handles characters such as digraphs, which have a distinct title form.
        // Locale.ROOT avoids locale-specific mappings.
        firstChar.titlecase(Locale.ROOT)
    } else {
        firstChar.toString()
    }

    capitalizedFirstChar + this.substring(1)
} else {
    this
}

/**
 * Sets top and bottom padding to the largest of the system bar, IME and cutout insets, replacing
 * any existing padding there; left and right padding are kept. The skip lambdas are evaluated on
 * every inset dispatch, so their answers may change between dispatches.
 */
fun View.setUpEdgeToEdge(
    consumeInsets: Boolean = false,
    shouldSkipTopInsetPadding: () -> Boolean = { false },
    shouldSkipBottomInsetPadding: () -> Boolean = { false }
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        if (shouldSkipTopInsetPadding() && shouldSkipBottomInsetPadding()) {
            return@setOnApplyWindowInsetsListener insets
        }
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())

        val topPadding = if (shouldSkipTopInsetPadding()) {
            0
        } else {
            // For example, a status bar of 63, an IME top of 0 and a cutout top of 80 give a top
            // padding of 80.
            maxOf(systemBars.top, maxOf(imeInsets.top, displayCutout.top))
        }
        val bottomPadding = if (shouldSkipBottomInsetPadding()) {
            0
        } else {
            maxOf(systemBars.bottom, maxOf(imeInsets.bottom, displayCutout.bottom))
        }

        setPadding(
            paddingLeft,
            topPadding,
            paddingRight,
            bottomPadding
        )

        // Consuming the insets stops them from reaching child views. Otherwise each inset type is
        // passed on reduced by the padding already applied, never below zero. For example, a
        // system bar bottom of 48 and an IME bottom of 300 give a padding of 300, and both bottoms
        // are passed on as 0.
        if (consumeInsets) {
            WindowInsetsCompat.CONSUMED
        } else {
            WindowInsetsCompat.Builder(insets)
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(
                        systemBars.left,
                        (systemBars.top - topPadding).coerceAtLeast(0),
                        systemBars.right,
                        (systemBars.bottom - bottomPadding).coerceAtLeast(0)
                    )
                )
                .setInsets(
                    WindowInsetsCompat.Type.ime(),
                    Insets.of(
                        imeInsets.left,
                        (imeInsets.top - topPadding).coerceAtLeast(0),
                        imeInsets.right,
                        (imeInsets.bottom - bottomPadding).coerceAtLeast(0)
                    )
                )
                .setInsets(WindowInsetsCompat.Type.displayCutout(), Insets.of(
                    displayCutout.left,
                    (displayCutout.top - topPadding).coerceAtLeast(0),
                    displayCutout.right,
                    (displayCutout.bottom - bottomPadding).coerceAtLeast(0)
                )
                ).build()
        }
    }
}
