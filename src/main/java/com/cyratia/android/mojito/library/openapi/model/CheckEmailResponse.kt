/*
 * Holds the next step after an email check and an optional app-switch object, decoded from JSON by
 * a Moshi-generated adapter and parcelled in a fixed order: the enum constant's name, then a
 * presence flag and the optional object.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class CheckEmailResponse (

    @Json(name = "nextStep")
    val nextStep: StartCheckEmailNextStep,

    @Json(name = "switchApp")
    val switchApp: StartSwitchApp? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by constant name and restored with valueOf, which throws if the
        // stored name matches no constant.
        parcel.writeString(nextStep.name)
        if(switchApp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            switchApp?.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<CheckEmailResponse> {
        override fun createFromParcel(parcel: Parcel): CheckEmailResponse {
            // The optional object is read only after a nonzero flag, using the creator that
            // kotlinx.parcelize's parcelableCreator returns for StartSwitchApp.
            return CheckEmailResponse(
                nextStep = StartCheckEmailNextStep.valueOf(parcel.readString()!!),
                switchApp = parcel.readInt().let { if(it == 0) null else parcelableCreator<StartSwitchApp>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<CheckEmailResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckEmailResponse> = Creator()
    }
}
