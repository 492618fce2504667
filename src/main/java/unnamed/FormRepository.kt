package unnamed

/**
 * Loads the form of an AI use case (mobile/ai/usecases/{id}/form) as its pages and the credits a
 * run costs.
 */
class FormRepository(private val api: FreepikApi) {

    /** The pages of a use case's form; a page without fields is the form's start (intro) page. */
    data class UseCasePrompt(
        val prompts: List<UseCaseFormPage>,
        val credits: Int?,
    ) {
        val hasStartPage: Boolean get() = prompts.firstOrNull()?.isStartPage == true
    }

    suspend fun loadUseCasePrompt(id: String): UseCasePrompt {
        val info = FormUseCaseInfoLambda(api, id)()
        return UseCasePrompt(info.form.orEmpty(), info.credits)
    }
}

/** A page with no fields, or whose first field has no type, only introduces the form. */
val UseCaseFormPage.isStartPage: Boolean
    get() = fields.isEmpty() || fields.first().type.isEmpty()
