/*
 * Holds three optional maps from an error code to its optional set of subcodes. parseCodes reads a
 * JSON object's items array into one such map, and createDefault builds rules with fixed codes. In
 * the defaults, only the alt and extra maps are filled, and every subcode set is null. The
 * companion also keeps a mutable instance slot.
 */
package unnamed

import org.json.JSONObject

/**
 * Maps error codes to their subcodes, optionally parsed from JSON.
 * A null subcode set means no subcodes were listed for that code.
 */
class SubcodeRules(
    mainCodes: HashMap<Int, Set<Int>?>?,
    altCodes: HashMap<Int, Set<Int>?>?,
    extraCodes: HashMap<Int, Set<Int>?>?,
    mainBody: String?,
    altBody: String?,
    extraBody: String?,
) {
    /**
     * The HashMap arguments are exposed as read-only Map views of the same objects, not as copies.
     */
    val mainCodes: Map<Int, Set<Int>?>? = mainCodes
    val altCodes: Map<Int, Set<Int>?>? = altCodes
    val extraCodes: Map<Int, Set<Int>?>? = extraCodes

    companion object SubcodeRulesFactory {
        var instance: SubcodeRules? = null

        /**
         * Defaults list alt codes 2, 4, 9, 17 and 341 and extra codes 102, 190 and 412, each with
         * null subcodes, and leave the main map null.
         */
        fun createDefault(): SubcodeRules = SubcodeRules(
            mainCodes = null,
            altCodes = hashMapOf<Int, Set<Int>?>(
                2   to null,
                4   to null,
                9   to null,
                17  to null,
                341 to null
            ),
            extraCodes = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null
            ),
            mainBody  = null,
            altBody   = null,
            extraBody = null,
        )

        /**
         * Returns null when items is missing or empty. Entries that are not objects, or whose code
         * is 0 or absent, are skipped, so if every entry is skipped the result is an empty map.
         * Example: [{code:5, subcodes:[1,0,2]}, {code:0}, {code:7, subcodes:[]}] gives {5:{1,2},
         * 7:null}.
         */
        fun parseCodes(json: JSONObject): HashMap<Int, Set<Int>?>? {
            val items = json.optJSONArray("items") ?: return null
            if (items.length() == 0) return null
            return HashMap<Int, Set<Int>?>().apply {
                for (i in 0 until items.length()) {
                    val item         = items.optJSONObject(i) ?: continue
                    val code         = item.optInt("code").takeIf { it != 0 } ?: continue
                    val subcodeArray = item.optJSONArray("subcodes")
                    val subcodes     = when {
                        subcodeArray != null && subcodeArray.length() > 0 -> HashSet<Int>().apply {
                            for (j in 0 until subcodeArray.length()) {
                                val sc = subcodeArray.optInt(j)
                                if (sc != 0) add(sc)
                            }
                        }
                        else -> null
                    }
                    // A repeated code overwrites the earlier entry, so the last occurrence wins.
                    this[code] = subcodes
                }
            }
        }
    }
}
