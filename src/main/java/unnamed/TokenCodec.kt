package unnamed

import android.util.Base64

/** Turns stored tokens into the preference form and back (Base64, no padding or wrap). */
class TokenCodec {
    fun encode(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP or Base64.NO_PADDING)

    fun decode(value: String): String? =
        runCatching { String(Base64.decode(value, Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8) }.getOrNull()
}
