/*
 * Holds optional form pages and a credit count, both null by default.
 */
package unnamed

data class FormUseCaseInfo(
    val form: List<UseCaseFormPage>? = null,
    val credits: Int? = null
)
