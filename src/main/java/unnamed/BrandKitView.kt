/*
 * Turns a BrandKit scheme into a parcelable list item with a cleaned-up colour list.
 * Factory.fromScheme first normalises swatch hex values. It then keeps every core swatch in order,
 * or, when there are none, weights the swatches, drops near-duplicates and picks up to six colours
 * sorted by weight. The Parcel form is written by hand, so writeToParcel and CREATOR must keep the
 * same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.parcelize.parcelableCreator

data class BrandKitView(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val colors: List<String>,
    val isOfficial: Boolean,
    val isReady: Boolean,
    val isSelected: Boolean,
    val isOwner: Boolean,
    val templatesCount: Int,
    val template: BrandKitItem?,
) : DelegateAdapterItem, Parcelable {

    override fun id(): Any = id

    override fun content(): Any = this

    override fun accessibilityLabel(): String = "BrandKit: $name"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandKitView> = object : Parcelable.Creator<BrandKitView> {
            // Reads fields in exactly the order writeToParcel writes them. id, name and the colour
            // list are asserted non-null. The template is read only when the int flag before it is
            // non-zero.
            override fun createFromParcel(parcel: Parcel): BrandKitView = BrandKitView(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcelableCreator<BrandKitItem>().createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<BrandKitView?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are stored as 1 or 0 ints. A nullable template is preceded by a presence flag so
     * the reader knows whether to read it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(logoUrl)
        dest.writeStringList(colors)
        dest.writeInt(if (isOfficial) 1 else 0)
        dest.writeInt(if (isReady) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeInt(templatesCount)
        template?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    object Factory {
        // A hex colour is six hex digits once "#" is dropped; names split into words on these.
        private val hexColorPattern = Regex("^[0-9A-Fa-f]{6}$")
        private val separatorPattern = "[\\s/,;:.]+".toRegex()

        /**
         * Core swatches are used as they are, with no cap of six. Only when none exist does the
         * weighting, de-duplication and distribution path run.
         */
        fun fromScheme(scheme: BrandKit, isSelected: Boolean): BrandKitView {
            // Keep only swatches with a valid hex value, normalised to "#RRGGBB"
            val validatedSwatches = scheme.swatches
                .mapNotNull { swatch ->
                    val parsedHex = swatch.hex?.trim()?.removePrefix("#")?.takeIf {
                        hexColorPattern.matches(it)
                    }?.uppercase()?.let { "#$it" }
                    parsedHex?.let { swatch.copy(hex = it) }
                }

            // Source is compared after trimming, so " core " counts as core.
            val coreSwatches = validatedSwatches.filter { it.source?.trim() == "core" }
            val activeSwatches = if (coreSwatches.isNotEmpty()) {
                coreSwatches.mapNotNull { it.hex }
            } else {
                val withBuckets = validatedSwatches.map { swatch ->
                    val bucket = ColorPaletteUtils.resolveBucket(swatch.name, swatch.source)
                    val normalizedName = swatch.name?.trim()?.lowercase() ?: ""

                    // Weight comes from the full lower-cased name, then from its first word, then
                    // a default of 1 for core or 0.5 otherwise. For example, "primary/dark" splits
                    // into "primary" and "dark", and only "primary" is tried.
                    val weight = ColorPaletteUtils.bucketWeight(normalizedName)?.toFloat() ?: run {
                        var firstWord = ""
                        if (normalizedName.isNotEmpty()) {
                            val words = separatorPattern.split(normalizedName, limit = 2)
                            firstWord = words.firstOrNull() ?: ""
                        }
                        ColorPaletteUtils.bucketWeight(firstWord)?.toFloat()
                            ?: if (swatch.source?.trim() == "core") 1f else 0.5f
                    }

                    // The index is set only once the candidate survives de-duplication below.
                    ColorPaletteUtils.Candidate(ColorAtom(swatch.source, null, null), swatch.hex!!, bucket, weight, 0)
                }

                // Bypassable candidates are scanned first, so when two colours clash, the
                // bypassable one is kept.
                val (immune, eligible) = withBuckets.partition { ColorPaletteUtils.isBypassable(it.atom) }

                val deduplicated = mutableListOf<ColorPaletteUtils.Candidate>()

                // Skip colours that are too close to one already kept
                (immune + eligible)
                    .forEachIndexed { idx, candidate ->
                        val isClose = deduplicated.any { existingItem ->
                            val (firstR, firstG, firstB) = ColorPaletteUtils.parseHexColor(candidate.hex)
                            val (secondR, secondG, secondB) = ColorPaletteUtils.parseHexColor(existingItem.hex)
                            val dr = firstR - secondR; val dg = firstG - secondG; val db = firstB - secondB
                            val distanceSq = dr * dr + dg * dg + db * db

                            // Example: components differing by 4, 4, 4 give 48, so the candidate
                            // is always dropped. Differences of 20, 20, 20 give 1200, which drops
                            // it only when its source is not core.
                            when {
                                distanceSq <= 48 -> true
                                distanceSq <= 1728 && (candidate.atom.source != "core") -> true
                                else -> false
                            }
                        }
                        if (!isClose) {
                            // idx is the position in the bypassable-first order and later breaks
                            // ties between equal weights.
                            deduplicated.add(ColorPaletteUtils.Candidate(candidate.atom, candidate.hex, candidate.bucket, candidate.weight, idx))
                        }
                    }

                // Kept candidates form three pools, offered in the order core, non-core,
                // bypassable.
                val fallbackEligible = deduplicated.filter { !ColorPaletteUtils.isBypassable(it.atom) }
                val coreAtoms = fallbackEligible.filter { it.atom.source == "core" }
                val fallbackSmoked = fallbackEligible.filter { it.atom.source != "core" }
                val fallbackImmune = deduplicated.filter { ColorPaletteUtils.isBypassable(it.atom) }

                // Fill up to six colours, core ones first
                val primaryDistributions = ColorPaletteUtils.distributeCandidates(6, coreAtoms)
                val remainingPools = listOf(fallbackSmoked, fallbackImmune)
                val allDistributions = primaryDistributions.let { dist ->
                    remainingPools.fold(dist) { acc, pool ->
                        val remainingSlots = 6 - acc.size
                        // Each later pool gets only the slots left under six. If the first pass
                        // returns four, the next pool is offered two. A pool is skipped when it is
                        // empty or no slots remain.
                        if (remainingSlots > 0 && pool.isNotEmpty()) {
                            ColorPaletteUtils.distributeCandidates(remainingSlots, pool) + acc
                        } else {
                            acc
                        }
                    }
                }

                // Highest weight comes first, and equal weights keep their de-duplication order.
                allDistributions.sortedWith(compareBy<ColorPaletteUtils.Candidate>({ -it.weight }, { it.index })).map { it.hex }
            }

            // template is always null here, and isReady is true only for READY status.
            return BrandKitView(
                scheme.id,
                scheme.name,
                scheme.logoUrl,
                activeSwatches,
                scheme.isOfficial,
                scheme.status == BrandKitStatus.READY,
                isSelected,
                scheme.isOwner,
                scheme.templatesCount,
                null
            )
        }
    }
}
