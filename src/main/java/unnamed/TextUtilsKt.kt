package unnamed

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import com.daltarel.freepik.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

/**
 * Matches e.g. "<<< user_12_3 >>>": letters, underscore, digits, an optional second number, spaces
 * inside the brackets.
 */
private val TOKEN_PATTERN = Regex("<<<\\s*([A-Za-z]+)_(\\d+)(?:_\\d+)?\\s*>>>")

/**
 * Applies clickable and colored styles to the specified links within the given text.
 *
 * This function creates a [SpannableString] from the given [text] and applies a clickable span to
 * each link in the [links] list. The span triggers an [ActionClickableSpan] when clicked and styles
 * the text with the color resource provided in [Link].
 *
 * @param text The input text that may contain link strings to be styled.
 * @param context The context used to retrieve string and color resources.
 * @param links A list of [Link] objects representing the text links to be styled.
 * @return A [SpannableString] with clickable and colored links applied.
 */
internal fun applyResourceSpans(
    text: String,
    context: Context,
    links: List<Link>
): SpannableString {
    val spannableString = SpannableString(text)

    links.forEach { item ->
        val node = item.textId
        val color = item.colorId

        val target = context.getString(node)

        // The match ignores case and styles only the first occurrence; a missing target gives -1
        // and is skipped.
        val startIndex = text.indexOf(target, ignoreCase = true)
        val endIndex = startIndex + target.length

        if (startIndex >= 0 && endIndex <= text.length) {
            // Set up the ClickableSpan
            val clickableSpan = ActionClickableSpan(item)

            // Apply the clickable span to the link in the text
            spannableString.setSpan(
                clickableSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val noUnderlineSpan = NoUnderlineUrlSpan(url = target)
            spannableString.setSpan(
                noUnderlineSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val fontGeistMedium =
                CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.geist_semibold)!!)
            spannableString.setSpan(
                fontGeistMedium,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Zero or negative colour ids add no colour span, so the text keeps its default
            // colour.
            if (color > 0) {
                val colorSpan = ForegroundColorSpan(context.getColor(color))
                spannableString.setSpan(
                    colorSpan,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    return spannableString
}

internal fun appendPreviewParam(url: String): String? {
    if (url.isEmpty()) return null
    // Empty URLs or URLs already carrying the flag give null; "a.jpg?x=1" becomes
    // "a.jpg?x=1&preview=true".
    if (url.contains("preview=")) return null

    val separator = if (url.contains('?')) "&" else "?"
    return url + separator + "preview=true"
}

/**
 * Highlighted the first match in the query.
 */
internal fun highlightFirstOccurrence(
    context: Context,
    text: String,
    query: String
): SpannableString {
    val fullText = text
    val boldText = query

    // Unlike applyResourceSpans this match is case-sensitive; only the first occurrence is bolded.
    val startIndex = fullText.indexOf(boldText)
    val endIndex = startIndex + boldText.length

    val spannable = SpannableString(fullText)

    // Verificar que el texto que buscas está dentro de los límites del string completo
    if (startIndex >= 0 && endIndex <= fullText.length) {
        val boldSpan = CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.geist_semibold)!!)
        spannable.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return spannable
}

internal fun String.stripPunctuation(): String {
    // Trimming runs first, so inner spaces stay: " a, b! " becomes "a b".
    return trim().replace(
        Regex("[-\\[\\]^/,'*:.!><~@#$%+=?|\"\\\\()]+"),
        ""
    )
}

internal fun String.normalizeTime(): String {
    val parts = split(":")

    // Si viene en formato hh:mm:ss → devolver mm:ss
    if (parts.size == 3 && parts[0] == "00") {
        return "${parts[1]}:${parts[2]}"
    }

    return this
}

internal fun String.replaceTokens(): String {
    // "<<< user_12 >>>" becomes "@user"; the numbers are dropped.
    return replace(TOKEN_PATTERN) { "@${it.groupValues[1]}" }
}

/**
 * The query is ignored, so "x.svg?v=2" counts as SVG.
 */
internal fun String.isSvg() = substringBefore('?').endsWith(".svg", ignoreCase = true)

internal fun logDebug(message: String) {
    // The cast selects the overload that takes a Throwable, passing none.
    Timber.d(null as Throwable?, message)
}

internal fun logInfo(message: String) {
    Timber.i(null as Throwable?, message)
}

internal fun logError(message: String) {
    Timber.e(null as Throwable?, message)
}

fun String.toKebabCase(): String {
    // Only lowercases; no separators are inserted, so "FooBar" becomes "foobar".
    return toCharArray()
        .map { if (it.isUpperCase()) it.lowercase(Locale.getDefault()) else it.toString() }
        .joinToString(separator = "")
}

internal fun toSpannable(context: Context, text: String): SpannableString {
    return SpannableString(text)
}

/**
 * Formats a yyyy-MM-dd date as month and day in the user's locale, falling back to English.
 */
internal fun formatDateMonthDay(releaseDate: String): String {
    // Making sure the locale is supported
    val systemLocale = if (SupportedLanguages.languageCodes.contains(Locale.getDefault().language)) {
        Locale.getDefault()
    } else {
        Locale.ENGLISH
    }

    return try {
        // Input is always parsed with English rules whatever the device locale; unparseable input
        // yields "".
        val currentDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(releaseDate)

        if (currentDate != null) {
            // The best pattern puts month name and day in the order the locale expects.
            val pattern = DateFormat.getBestDateTimePattern(systemLocale, "MMMMd")
            val dateFormat = SimpleDateFormat(pattern, systemLocale)
            dateFormat.format(currentDate)
        } else {
            ""
        }
    } catch (e: ParseException) {
        ""
    }
}

/**
 * Normaliza URLs del host de imágenes:
 * - Mantiene scheme+host+path.
 * - Si hay query param `size`: lo fija a 626.
 * - Si NO hay `size`: lo añade como 626.
 * - Elimina `w` y `h` (mantiene el resto de params).
 */
internal fun normalizeImageUrl(url: String): String {
    val uri = Uri.parse(url)
    val scheme = uri.scheme
    val authority = uri.host

    // URLs on any other host are returned untouched.
    if (authority != "img.imagecdn.example") return url

    val path = uri.path         // puede ser null si no hay path
    val rawQuery = uri.encodedQuery    // puede ser null si no hay query

    val newQuery = buildString {
        var hasStatement = false

        rawQuery?.takeIf { it.isNotEmpty() }
            ?.split('&')
            ?.forEach { pair ->
                val d = pair.split('=')
                // Pairs without exactly one '=', such as "flag" or "a=b=c", are dropped.
                if (d.size != 2) return@forEach

                val key = d[0]
                when (key) {
                    // fija size a 626 si existe
                    "size" -> {
                        // isNotEmpty refers to the builder, so no '&' precedes the first pair.
                        if (isNotEmpty()) append('&')
                        append("size=626")
                        hasStatement = true
                    }

                    // descartar anchura y altura
                    "w", "h" -> {}

                    // dejar intactos otros parametros
                    else -> {
                        if (isNotEmpty()) append('&')
                        append(pair)
                    }
                }
            }

        // "q=1&w=5" ends as "q=1&size=626"; "w=300&size=100&q=1" as "size=626&q=1".
        if (!hasStatement) {
            if (isNotEmpty()) append('&')
            append("size=626")
        }
    }

    // encodedQuery keeps the kept pairs exactly as received, without encoding them again.
    return Uri.Builder()
        .scheme(scheme)
        .authority(authority)
        .path(path)
        .encodedQuery(newQuery)
        .build().toString()
}
