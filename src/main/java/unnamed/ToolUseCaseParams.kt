package unnamed

import android.os.Parcel
import android.os.Parcelable

/** The creator of a community style: ids, user name and avatar url. */
data class ToolUseCaseParams(
    val creatorId: Long,
    val userId: Long,
    val userName: String,
    val imageUrl: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    // Read back in the same order by CREATOR.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(creatorId)
        dest.writeLong(userId)
        dest.writeString(userName)
        dest.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToolUseCaseParams> = object : Parcelable.Creator<ToolUseCaseParams> {
            override fun createFromParcel(parcel: Parcel): ToolUseCaseParams =
                ToolUseCaseParams(parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<ToolUseCaseParams?> = arrayOfNulls(size)
        }
    }
}
