/*
 * Keeps named values in insertion order for iteration; a repeated key adds a second entry rather
 * than replacing the first.
 */
package unnamed

/** Ordered container of named values. */
class ParamsBundle : ParamContainer<NamedParam> {
    val params = arrayListOf<NamedParam>()

    fun param(value: Any?, key: String) {
        params.add(NamedParam(key, value))
    }

    override fun iterator(): Iterator<NamedParam> {
        return params.iterator()
    }
}
