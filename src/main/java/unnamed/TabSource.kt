package unnamed

/** Which templates a tab of the template picker lists; passed to the page by name. */
enum class TabSource {
    /** Every template of the tab's category (the default). */
    ALL,

    /** The featured templates. */
    FEATURED,

    /** The user's own templates. */
    MINE,

    /** The templates of one category. */
    CATEGORY,
}
