package unnamed

/** The host screen's bottom tabs, as events name them. */
enum class MainTab { CREATE, COMMUNITY, AGENT, TOOLS, PROJECTS }
