/*
 * Checks search queries against block rules when the feature flag is on, and reports each blocked
 * query to the session with the feature id and rule id. Before matching, the query is lowercased
 * and stripped of diacritics. Separators become spaces, whitespace is collapsed, and the text is
 * padded and cleaned, then tested against the rules in order.
 */
package unnamed

import java.text.Normalizer

class SearchQueryClassifier(
    private val flags: FeatureFlags,
    private val sink: ApiSession
) {
    fun classifyQuery(query: String, analytics: ModelKind): AnalysisResult.BlockedQuery? {
        // A disabled flag returns null, the same as an allowed query, and nothing is reported.
        if (!flags.isEnabled()) return null

        // A blank query skips matching and is never blocked.
        val normalized = if (!query.isBlank()) {
            // NFD decomposes accented characters before the diacritics regex pass, and NFC then
            // recomposes the remaining text.
            val decomposed = Normalizer.normalize(query.lowercase(), Normalizer.Form.NFD)
            val composed = Normalizer.normalize(
                QueryNormalizer.diacriticsRegex.replace(decomposed, ""),
                Normalizer.Form.NFC
            )
            val separated = QueryNormalizer.separatorRegex.replace(composed, " ")
            // Padded with spaces so that rules can match whole words at the edges
            var text = " " + QueryNormalizer.whitespaceRegex.replace(separated, " ").trim() + " "
            for (regex in BlockRules.cleanupRegexes) {
                text = regex.replace(text, " ")
            }
            // The first matching rule wins, and its id is the one reported.
            val rule = BlockRules.rules.firstOrNull { it.matches(text) }
            if (rule == null) NotBlocked else Blocked(rule.id)
        } else {
            NotBlocked
        }

        return when (normalized) {
            is Blocked -> AnalysisResult.BlockedQuery
                .also { sink.reportBlocked(
                    analytics.featureId(),
                    normalized.ruleId
                ) }

            is NotBlocked -> null
        }
    }
}
