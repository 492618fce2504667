/*
 * Represents one selectable list item for a delegate-based adapter and lets it pass through
 * Android Parcels. The adapter identifies rows by id() and detects visual changes by comparing the
 * Content snapshot from content(), which holds every field except id. copy2 produces updated items
 * when access state or selection changes. writeToParcel and ParcelCreator must write and read the
 * same fields in the same order for an item to survive a round trip.
 */
package com.daltarel.freepik.features.lora.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * The field order here is the argument order that ParcelCreator relies on when it rebuilds an item
 * positionally.
 */
data class LoraView(
    val id: Int,
    val name: String,
    val preview: String,
    val isPremium: Boolean,
    val isFavorited: Boolean,
    val isFeatured: Boolean,
    val strength: Float,
    val isPublic: Boolean,
    val type: String,
    val modes: List<String>,
    val resourceAccess: ResourceContentAccess?,
    val isSelected: Boolean,
    val isOwned: Boolean,
    val isTraining: Boolean,
) : DelegateAdapterItem, Parcelable {
    /**
     * Builds an item with no access state that is not selected. Here type comes fifth, before
     * isFavorited, unlike the primary constructor, so positional calls must follow this order.
     */
    constructor(
        id: Int,
        name: String,
        preview: String,
        isPremium: Boolean,
        type: String,
        isFavorited: Boolean,
        isFeatured: Boolean,
        strength: Float,
        isPublic: Boolean,
        modes: List<String>,
        isOwned: Boolean,
        isTraining: Boolean
    ) : this(
        id, name, preview, isPremium, isFavorited, isFeatured, strength, isPublic, type, modes, null, false, isOwned, isTraining
    )

    /**
     * Identity for the adapter: items with equal ids count as the same row, even when other fields
     * differ.
     */
    override fun id(): Any = id
    /**
     * Snapshot of everything except id; when it differs between an old and a new item with the
     * same id, the row's contents count as changed.
     */
    override fun content(): Any = Content(
        name, preview, isPremium, isFavorited, isFeatured, strength, isPublic, type, modes, isSelected, resourceAccess, isOwned, isTraining
    )
    override fun accessibilityLabel(): String = "Character: @$name"

    /**
     * Mirrors LoraView minus id, so equality on this snapshot ignores identity and reacts to any
     * displayed or state field.
     */
    data class Content(
        val name: String,
        val preview: String,
        val isPremium: Boolean,
        val isFavorited: Boolean,
        val isFeatured: Boolean,
        val strength: Float,
        val isPublic: Boolean,
        val type: String,
        val modes: List<String>,
        val isSelected: Boolean,
        val resourceAccess: ResourceContentAccess?,
        val isOwned: Boolean,
        val isTraining: Boolean
    ) {
        // Compares by exact class and uses plain float equality for strength.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Content
            if (name != other.name) return false
            if (preview != other.preview) return false
            if (isPremium != other.isPremium) return false
            if (isFavorited != other.isFavorited) return false
            if (isFeatured != other.isFeatured) return false
            // Because strength is a non-null Float, this is an IEEE comparison: a NaN strength
            // never matches another instance, while 0.0 and -0.0 match.
            if (strength != other.strength) return false
            if (isPublic != other.isPublic) return false
            if (type != other.type) return false
            if (modes != other.modes) return false
            if (isSelected != other.isSelected) return false
            if (resourceAccess != other.resourceAccess) return false
            if (isOwned != other.isOwned) return false
            return isTraining == other.isTraining
        }

        override fun hashCode(): Int {
            // Mixes fields in the same order as equals with multiplier 31. A null resourceAccess
            // contributes 0, and id is left out, as in equals.
            var result = name.hashCode()
            result = 31 * result + preview.hashCode()
            result = 31 * result + isPremium.hashCode()
            result = 31 * result + isFavorited.hashCode()
            result = 31 * result + isFeatured.hashCode()
            result = 31 * result + strength.hashCode()
            result = 31 * result + isPublic.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + modes.hashCode()
            result = 31 * result + isSelected.hashCode()
            result = 31 * result + (resourceAccess?.hashCode() ?: 0)
            result = 31 * result + isOwned.hashCode()
            result = 31 * result + isTraining.hashCode()
            return result
        }
    }

    // Copies this item, replacing only the access state and the selection flag.
    fun copy2(
        resourceAccess: ResourceContentAccess? = this.resourceAccess,
        isSelected: Boolean = this.isSelected
    ) = LoraView(
        id, name, preview, isPremium, isFavorited, isFeatured, strength, isPublic, type, modes, resourceAccess, isSelected, isOwned, isTraining
    )

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Booleans go out as ints 1 or 0. The nullable resourceAccess is preceded by a presence int: 0
     * for null, or 1 followed by its own data. createFromParcel must read exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(preview)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (isFavorited) 1 else 0)
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeFloat(strength)
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeString(type)
        parcel.writeStringList(modes)
        if (resourceAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resourceAccess.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isOwned) 1 else 0)
        parcel.writeInt(if (isTraining) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<LoraView> {
        /**
         * Reads in write order straight into the primary constructor. The !! assertions throw if a
         * string or the list comes back null.
         */
        override fun createFromParcel(parcel: Parcel): LoraView = LoraView(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readFloat(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            if (parcel.readInt() == 0) null else ResourceContentAccess.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<LoraView?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoraView> = ParcelCreator()
    }
}
