package unnamed

import android.content.Context
import android.content.res.Resources

/** Strings and plurals for view models and mappers, read from the application's resources. */
class ResourceProvider(val context: Context) {
    val resources: Resources get() = context.resources
    val packageName: String get() = context.packageName

    fun getString(id: Int): String = context.getString(id)

    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    fun getStringById(id: Int): String = getString(id)

    fun resolveString(id: Int): String = getString(id)

    fun translate(id: Int): String = getString(id)

    /** [time] relative to [now] in the device language, e.g. "5 minutes ago". */
    fun formatRelativeTime(time: Long, now: Long): String =
        android.text.format.DateUtils.getRelativeTimeSpanString(time, now, android.text.format.DateUtils.MINUTE_IN_MILLIS).toString()

    /** The string resource named [key], or the key itself when there is none. */
    fun getStringByKey(key: String): String {
        val id = resources.getIdentifier(key, "string", packageName)
        return if (id == 0) key else getString(id)
    }

    fun getQuantityString(id: Int, quantity: Int, vararg args: Any?): String =
        resources.getQuantityString(id, quantity, *args)

    fun getQuantityString(args: Array<Any>, id: Int, quantity: Int): String =
        resources.getQuantityString(id, quantity, *args)

    fun getPluralString(args: Array<Any>, id: Int, quantity: Int): String = getQuantityString(args, id, quantity)

    fun format(args: Array<Any>, id: Int, quantity: Int): String = getQuantityString(args, id, quantity)
}
