/*
 * Holds reference-input settings and attached media, and writes and reads them through an Android
 * Parcel by hand. writeToParcel and CREATOR.createFromParcel mirror each other field by field. A
 * nullable field travels as a presence int followed by its value, and each list as a count
 * followed by its elements. findTypeLimit and hasType look only at allowed entries in types.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

data class References(
    val allowed:   Boolean? = false,
    val required:  Boolean? = false,
    val limit:     Int? = 0,

    val minTotal:  Int = 0,
    val usesLora:  Boolean = false,

    val types: List<ReferenceTypeConfig> = emptyList(),

    // ── Optional extras ───────────────────────────────────────
    val limitWithVideo:  Int? = 0,
    val allowVideo:      Boolean? = false,

    val images:       List<ImageMetadata> = emptyList(),
    val imagesTagged: List<TaggedImageReference> = emptyList(),
    val audios:       List<AudioReference> = emptyList(),
    val characters:   List<LoraModel> = emptyList(),
    val products:     List<LoraModel> = emptyList()
) : Parcelable {

    /**
     * The first allowed entry whose type matches wins and later duplicates are ignored; a missing
     * or disallowed type yields 0.
     */
    fun findTypeLimit(type: String): Int =
        types.firstOrNull { it.type == type && it.allowed }?.limit ?: 0

    fun hasType(type: String): Boolean =
        types.any { it.type == type && it.allowed }

    override fun describeContents(): Int = 0

    /**
     * The write order here must equal the read order in createFromParcel. Changing a field on one
     * side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For a nullable field, null writes a single 0; otherwise a 1 is written and then the
        // value, so allowed = true writes 1, 1.
        if (allowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowed) 1 else 0)
        }
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (required) 1 else 0)
        }
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        parcel.writeInt(minTotal)
        parcel.writeInt(if (usesLora) 1 else 0)
        // The count comes first so that the reader knows how many elements follow; an empty list
        // writes only 0.
        parcel.writeInt(types.size)
        for (item in types) {
            item.writeToParcel(parcel, flags)
        }
        if (limitWithVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limitWithVideo)
        }
        if (allowVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowVideo) 1 else 0)
        }
        parcel.writeInt(images.size)
        for (item in images) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(imagesTagged.size)
        for (item in imagesTagged) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(audios.size)
        for (item in audios) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(characters.size)
        for (item in characters) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(products.size)
        for (item in products) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<References> = object : Parcelable.Creator<References> {
            // Kotlin evaluates named arguments in the order they are written, which lines up each
            // readInt with the write order, so the order of the arguments must stay as it is.
            override fun createFromParcel(parcel: Parcel): References =
                References(
                    allowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    required = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    limit = if (parcel.readInt() == 0) null else parcel.readInt(),
                    minTotal = parcel.readInt(),
                    usesLora = parcel.readInt() != 0,
                    types = parcel.readInt().let { count -> ArrayList<ReferenceTypeConfig>(count).apply { repeat(count) { add(parcelableCreator<ReferenceTypeConfig>().createFromParcel(parcel)) } } },
                    limitWithVideo = if (parcel.readInt() == 0) null else parcel.readInt(),
                    allowVideo = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    images = parcel.readInt().let { count -> ArrayList<ImageMetadata>(count).apply { repeat(count) { add(ImageMetadata.CREATOR.createFromParcel(parcel)) } } },
                    imagesTagged = parcel.readInt().let { count -> ArrayList<TaggedImageReference>(count).apply { repeat(count) { add(parcelableCreator<TaggedImageReference>().createFromParcel(parcel)) } } },
                    audios = parcel.readInt().let { count -> ArrayList<AudioReference>(count).apply { repeat(count) { add(parcelableCreator<AudioReference>().createFromParcel(parcel)) } } },
                    characters = parcel.readInt().let { count -> ArrayList<LoraModel>(count).apply { repeat(count) { add(LoraModel.CREATOR.createFromParcel(parcel)) } } },
                    products = parcel.readInt().let { count -> ArrayList<LoraModel>(count).apply { repeat(count) { add(LoraModel.CREATOR.createFromParcel(parcel)) } } }
                )

            override fun newArray(size: Int): Array<References?> = arrayOfNulls(size)
        }
    }
}
