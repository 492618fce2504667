package unnamed

/** Another name the code uses for [TextLocalization]. */
typealias Localization = TextLocalization
