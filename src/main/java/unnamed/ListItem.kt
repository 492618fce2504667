/*
 * List entries with stable ids: a header's id is "header-" plus its section name, and a row reuses
 * its session id.
 */
package unnamed

sealed interface ListItem {
    val id: String

    data class Header(val section: Section) : ListItem {
        override val id: String
            get() = "header-${section.name}"
    }

    data class Row(val summary: AgentSessionSummary) : ListItem {
        override val id: String
            get() = summary.sessionId
    }
}
