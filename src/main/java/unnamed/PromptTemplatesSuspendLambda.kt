/*
 * Loads prompt templates through the repository's api and maps each PromptTemplateScheme in the
 * response's image list to a PromptTemplateItem carrying its prompt, premium flag and styles, in
 * the same order. An empty list gives an empty collection.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.PromptTemplateScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PromptTemplatesWrapperScheme

class PromptTemplatesSuspendLambda(
    private val `this$0`: TextToImageRepositoryImpl,
) : suspend () -> Collection<PromptTemplateItem> {
    override suspend fun invoke(): Collection<PromptTemplateItem> {
        val promptResponse: PromptTemplatesWrapperScheme = `this$0`.api.getPromptTemplates()
        val template = promptResponse.image

        return template.map { promptTemplates: PromptTemplateScheme ->
            PromptTemplateItem(
                promptTemplates.prompt,
                promptTemplates.isPremium,
                promptTemplates.styles,
            )
        }
    }
}
