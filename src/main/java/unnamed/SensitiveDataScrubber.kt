/*
 * Masks sensitive values in a captured event before it is passed on. Request and response headers
 * go through scrubHeaders, and the request's e and the response's a are overwritten with
 * "[Filtered]" whenever they are non-null. The same event object is changed in place and returned.
 */
package unnamed

import io.sentry.util.b

class SensitiveDataScrubber : EventInterceptor {
    override fun processTransaction(
        event: CapturedEvent,
        hint: EventHint
    ): CapturedEvent {
        val req = event.request
        if (req != null) {
            val hd = req.f
            val scrubbedHeaders = if (hd != null) scrubHeaders(hd) else null
            req.f = b.a(scrubbedHeaders)

            if (req.e != null) {
                req.e = "[Filtered]"
            }
        }

        val proposal = event.contexts.response()

        if (proposal != null) {
            val hd = proposal.b
            val scrubbedHeaders = if (hd != null) scrubHeaders(hd) else null
            proposal.b = b.a(scrubbedHeaders)

            if (proposal.a != null) {
                proposal.a = "[Filtered]"
            }
        }
        return event
    }

    companion object {
        val sensitiveKeys = listOf("api-key", "apikey", "api_key", "token", "secret", "auth", "cookie", "session", "password", "signature")
        val allowedHeaders = setOf("x-user-id")

        /**
         * Only values change and keys keep their original case; names are lowercased and matched
         * by substring, and allowed names are checked first, so "X-Api-Key" becomes "x-api-key",
         * contains "api-key" and is filtered, while "Content-Type" is kept.
         */
        fun scrubHeaders(headers: Map<String, String>): Map<String, String> {
            return headers.mapValues { (k, v) ->
                val key = k.lowercase()
                when {
                    key in allowedHeaders -> v
                    sensitiveKeys.any { key.contains(it) } -> "[Filtered]"
                    else -> v
                }
            }
        }
    }
}
