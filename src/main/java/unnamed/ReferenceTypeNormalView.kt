/*
 * Parcelable adapter item for a normal reference-type row. Its id is "normal_" followed by the
 * type, for example "normal_photo" when type is "photo". Its content is a ReferenceTypeContent
 * built from every field, and its accessibility label prefixes the label with "Reference type: ".
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ReferenceTypeNormalView(
	val type: String,
	val iconRes: Int,
	val label: String,
	val disabled: Boolean,
	val locked: Boolean,
	val disabledMessage: String?
) : DelegateAdapterItem, Parcelable {
	override fun id(): Any {
		return "normal_${type}"
	}

	override fun content(): Any {
		return ReferenceTypeContent(type, iconRes, label, disabled, locked, disabledMessage)
	}

	override fun accessibilityLabel(): String {
		return "Reference type: $label"
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Fields are written in constructor order, with booleans as 1 or 0; createFromParcel reads
	 * them back in the same order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		parcel.writeInt(iconRes)
		parcel.writeString(label)
		parcel.writeInt(if (disabled) 1 else 0)
		parcel.writeInt(if (locked) 1 else 0)
		parcel.writeString(disabledMessage)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ReferenceTypeNormalView?> = object : Parcelable.Creator<ReferenceTypeNormalView?> {
			override fun createFromParcel(parcel: Parcel): ReferenceTypeNormalView {
				// The !! on type and label throws if null was read; disabledMessage may be null,
				// and any nonzero int reads as true.
				return ReferenceTypeNormalView(
					parcel.readString()!!,
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<ReferenceTypeNormalView?> {
				return arrayOfNulls<ReferenceTypeNormalView>(size)
			}
		}
	}
}
