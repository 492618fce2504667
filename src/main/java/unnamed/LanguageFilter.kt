/*
 * Models a language choice: one language, several with a primary one, or all.
 */
package unnamed

sealed interface LanguageFilter {

    data class Single(val name: String) : LanguageFilter

    data class Multiple(
        val count: Int,
        val primary: String
    ) : LanguageFilter

    data object AllLanguages : LanguageFilter

}
