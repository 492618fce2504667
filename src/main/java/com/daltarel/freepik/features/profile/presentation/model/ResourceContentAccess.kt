/*
 * Access-state enum made Parcelable by hand. Each entry is written as its name string and read
 * back with valueOf through the static CREATOR field.
 */
package com.daltarel.freepik.features.profile.presentation.model

import android.os.Parcel
import android.os.Parcelable

enum class ResourceContentAccess : Parcelable {
    FREE, LOCKED, UNLOCKED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceContentAccess> = Creator()
    }

    class Creator : Parcelable.Creator<ResourceContentAccess> {

        override fun createFromParcel(parcel: Parcel): ResourceContentAccess = with(parcel) {
            val name = readString()
            // The !! throws on a null string, and valueOf throws IllegalArgumentException on a
            // name that matches no entry.
            ResourceContentAccess.valueOf(name!!)
        }

        override fun newArray(size: Int): Array<ResourceContentAccess?> = arrayOfNulls(size)

    }
}
