/*
 * Deletes each case-insensitive match of a phrase that is not followed by a letter or digit,
 * together with one space after it or else one before it, then collapses space and tab runs and
 * trims; for example, removing "test" from "a Test testing" gives "a testing".
 */
package unnamed

object PhraseRemover {
    val multipleSpacesPattern = Regex("""[ \t]{2,}""")

    fun removeWholePhrase(text: String, phrase: String): String {
        if (text.isEmpty() || phrase.isEmpty()) return text

        val sb = StringBuilder(text)
        var startIndex = 0

        while (startIndex < sb.length) {
            val foundIndex = sb.indexOf(phrase, startIndex, ignoreCase = true)
            if (foundIndex == -1) break

            val endIndex = foundIndex + phrase.length

            // A following letter or digit means the match is part of a longer word, so the search
            // resumes past it.
            if (endIndex < sb.length && sb[endIndex].isLetterOrDigit()) {
                startIndex = endIndex
                continue
            }

            var deleteStart = foundIndex
            var deleteEnd = endIndex

            // DELETE THE "SPACE AFTER" (e.g., "TEST ") OR
            // "SPACE BEFORE" (e.g., " TEST")
            if (deleteEnd < sb.length && sb[deleteEnd] == ' ') {
                deleteEnd++
            } else if (deleteStart > 0 && sb[deleteStart - 1] == ' ') {
                deleteStart--
            }
            sb.delete(deleteStart, deleteEnd)
            startIndex = deleteStart
        }

        return sb.toString().replace(multipleSpacesPattern, " ").trim()
    }
}
