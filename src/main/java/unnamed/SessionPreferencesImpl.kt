package unnamed

import android.content.Context

/** The session's preferences file; values pass through [codec] on the way in and out. */
class SessionPreferencesImpl(context: Context, private val codec: TokenCodec) : SessionPreferences {
    private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    override fun read(key: String): String? = prefs.getString(key, null)?.let(codec::decode)

    override fun write(key: String, value: String?) {
        prefs.edit().apply { if (value == null) remove(key) else putString(key, codec.encode(value)) }.apply()
    }

    override fun clear() {
        prefs.edit().clear().apply()
    }
}
