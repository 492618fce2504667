package unnamed

import android.os.Bundle

/**
 * Reads and writes the creations display options (CreationsColumnSelectorFragment) in a Bundle, for
 * its saved state and its fragment results: the date range as the history filter carries it
 * (CreationsHistoryBundler), the status by enum name, the selected tag ids as a long array.
 */
object BundleMapper {
    private const val KEY_STATUS = "freepik:creationStatus"
    private const val KEY_TAG_IDS = "freepik:creationsSelectedTagIds"

    fun readDateRange(bundle: Bundle): DateRange = CreationsHistoryBundler.getDateRange(bundle)

    fun writeDateRange(bundle: Bundle, range: DateRange) = CreationsHistoryBundler.putDateRange(bundle, range)

    /** Null when no status is stored or the name is unknown. */
    fun readStatus(bundle: Bundle): CreationStatus? =
        bundle.getString(KEY_STATUS)?.let { name -> CreationStatus.entries.firstOrNull { it.name == name } }

    fun readSelectedTagIds(bundle: Bundle): Set<Long> = bundle.getLongArray(KEY_TAG_IDS)?.toSet() ?: emptySet()

    fun writeSelectedTagIds(bundle: Bundle, ids: Set<Long>) = bundle.putLongArray(KEY_TAG_IDS, ids.toLongArray())
}
