/*
 * Pairs the suggested keywords with the matching authors for one autocomplete result.
 */
package unnamed

data class Autocomplete(val keywords: List<String>, val authors: List<AuthorModel>)
