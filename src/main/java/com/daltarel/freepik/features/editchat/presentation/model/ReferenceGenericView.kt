package com.daltarel.freepik.features.editchat.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Presentation model for a generic reference chip in the edit chat.
 *
 * @property id Stable reference id, used as the identity key of the adapter item.
 * @property type Resource kind of the reference.
 * @property thumbnailUrl Remote thumbnail to display in the chip, or null when
 *   there is none.
 * @property label Human-readable resource name.
 * @property prefix Prefix shown before the label.
 */
data class ReferenceGenericView(
    val id: String,
    val type: String,
    val thumbnailUrl: String?,
    val label: String,
    val prefix: String,
) : DelegateAdapterItem, Parcelable {

    override fun id(): Any = id

    /**
     * Leaves out [id], so for the same id the adapter sees a content change only when a displayed
     * field differs.
     */
    override fun content(): Any = ReferenceGenericViewContent(
        type = type, thumbnailUrl = thumbnailUrl, label = label, prefix = prefix
    )

    override fun payload(old: Any): DelegateAdapterItem.Payload? =
        super<DelegateAdapterItem>.payload(old)

    override fun accessibilityLabel(): String = "Reference: $prefix$label"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferenceGenericView> = Creator()
    }

    class Creator : Parcelable.Creator<ReferenceGenericView> {
        /**
         * Reads in the order [writeToParcel] writes. Only thumbnailUrl may be null; a null read
         * for any other field throws.
         */
        override fun createFromParcel(source: Parcel) = ReferenceGenericView(
            id = source.readString()!!,
            type = source.readString()!!,
            thumbnailUrl = source.readString(),
            label = source.readString()!!,
            prefix = source.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<ReferenceGenericView>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(type)
        writeString(thumbnailUrl)
        writeString(label)
        writeString(prefix)
    }

    data class ReferenceGenericViewContent(
        val type: String,
        val thumbnailUrl: String?,
        val label: String,
        val prefix: String,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReferenceGenericViewContent> = Creator()
        }

        class Creator : Parcelable.Creator<ReferenceGenericViewContent> {
            /**
             * Same order as the outer class without id. It must stay in step with writeToParcel
             * below.
             */
            override fun createFromParcel(source: Parcel) = ReferenceGenericViewContent(
                type = source.readString()!!,
                thumbnailUrl = source.readString(),
                label = source.readString()!!,
                prefix = source.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<ReferenceGenericViewContent>(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(type)
            writeString(thumbnailUrl)
            writeString(label)
            writeString(prefix)
        }
    }
}
