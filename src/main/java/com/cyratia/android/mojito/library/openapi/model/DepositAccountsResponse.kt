package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * A type for the list of DepositAccount data returned as the payload from the API.
 *
 * @param depositAccounts The list of deposit accounts returned from the API
 * @param ableToCreateDepositAccount Whether the user is able to create a new deposit account
 */
@JsonClass(generateAdapter = true)
data class DepositAccountsResponse(
  @Json(name = "depositAccounts") val depositAccounts: List<DepositAccount>,
  @Json(name = "ableToCreateDepositAccount") val ableToCreateDepositAccount: Boolean
) : Parcelable {

  class Creator : Parcelable.Creator<DepositAccountsResponse> {
    /**
     * Reads mirror writeToParcel: the count, then that many DepositAccount records, then the flag.
     * A count of 0 yields an empty list.
     */
    override fun createFromParcel(parcel: Parcel) = DepositAccountsResponse(
    mutableListOf<DepositAccount>().apply { repeat(parcel.readInt()) { add(parcelableCreator<DepositAccount>().createFromParcel(parcel)) } },
        parcel.readInt() != 0
    )
    override fun newArray(size: Int): Array<DepositAccountsResponse?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DepositAccountsResponse> = Creator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(depositAccounts.size)
    depositAccounts.forEach { it.writeToParcel(out, flags) }
    // The flag is stored as an int, 1 for true and 0 for false. Reading treats any nonzero value
    // as true.
    out.writeInt((if (ableToCreateDepositAccount) 1 else 0))
  }
}
