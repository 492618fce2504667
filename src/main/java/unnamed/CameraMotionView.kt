/*
 * A camera motion option that can be shown as a delegate adapter item and passed through a Parcel.
 * id() returns the numeric id, and content() wraps the displayed fields in an ItemContent that
 * compares them by value. writeToParcel writes id, key, title, cover, video and the selected flag,
 * and CREATOR reads them back in that same order, so both sides must change together.
 * CameraMotionPresets builds the static preset from these fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class CameraMotionView(
    val id: Int,
    val key: String,
    val title: String,
    val cover: String,
    val video: String = "",
    val isSelected: Boolean = false
) : DelegateAdapterItem, Parcelable {
    override fun id(): Any {
        return id
    }

    override fun content(): Any {
        // The content holds title, cover, video and selection but not id or key, so two items that
        // differ only in key have equal content.
        return ItemContent(title, cover, video, isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.run {
            writeInt(id)
            writeString(key)
            writeString(title)
            writeString(cover)
            writeString(video)
            // compareTo(false) turns true into 1 and false into 0, and createFromParcel reads any
            // non-zero value as selected.
            writeInt(isSelected.compareTo(false))
        }
    }

    class ItemContent(
        val title: String,
        val cover: String,
        val video: String,
        val selected: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ItemContent
            if (title != other.title) return false
            if (cover != other.cover) return false
            if (video != other.video) return false
            return selected == other.selected
        }

        /**
         * Uses the same four fields as equals, so equal contents always have equal hash codes.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + cover.hashCode()
            result = 31 * result + video.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }
    }

    object CameraMotionPresets {

        fun createStaticPreset(): CameraMotionView {
            // The preset always uses the static motion type.
            val title = when (CameraMotionType.STATIC) {
                CameraMotionType.STATIC -> "Static"
                CameraMotionType.MOVE_LEFT -> "Move Left"
                CameraMotionType.MOVE_RIGHT -> "Move Right"
                CameraMotionType.MOVE_UP -> "Move Up"
                CameraMotionType.MOVE_DOWN -> "Move Down"
                CameraMotionType.PUSH_IN -> "Push In"
                CameraMotionType.PULL_OUT -> "Pull Out"
                CameraMotionType.ZOOM_IN -> "Zoom In"
                CameraMotionType.ZOOM_OUT -> "Zoom Out"
                CameraMotionType.PAN_LEFT -> "Pan Left"
                CameraMotionType.PAN_RIGHT -> "Pan Right"
                CameraMotionType.ORBIT_LEFT -> "Orbit Left"
                CameraMotionType.ORBIT_RIGHT -> "Orbit Right"
                CameraMotionType.CRANE_UP -> "Crane Up"
                CameraMotionType.CRANE_DOWN -> "Crane Down"
                else -> ""
            }
            // video and isSelected keep their defaults, an empty string and false.
            return CameraMotionView(
                id = 0,
                key = "static",
                title = title,
                cover = "https://media.example/public/media/effects-preview/resource_static.webp"
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraMotionView> = object : Parcelable.Creator<CameraMotionView> {
            // Each !! throws if a string slot holds null, which cannot happen for parcels written
            // by writeToParcel, since every field it writes is a non-null String.
            override fun createFromParcel(parcel: Parcel): CameraMotionView {
                return CameraMotionView(
                    id = parcel.readInt(),
                    key = parcel.readString()!!,
                    title = parcel.readString()!!,
                    cover = parcel.readString()!!,
                    video = parcel.readString()!!,
                    isSelected = parcel.readInt() != 0
                )
            }

            // Returns an array of i nulls for the Parcelable framework to fill.
            override fun newArray(i: Int): Array<CameraMotionView?> {
                return arrayOfNulls(i)
            }
        }
    }
}
