package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels one of the search filter enums by its constant name; each filter enum's CREATOR is one
 * of these.
 */
class FilterEnumCreator<T : Enum<T>>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = java.lang.Enum.valueOf(type, parcel.readString()!!)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}

/** Id of a filter option in the filter lists: the hash of its enum and constant names. */
fun Enum<*>.getEnumHashCode(): Int = (declaringJavaClass.simpleName + "." + name).hashCode()
