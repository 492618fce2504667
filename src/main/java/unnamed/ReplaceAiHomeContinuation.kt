/*
 * Stores an AI home entity together with its header use cases through a single DAO call.
 */
package unnamed

import com.daltarel.freepik.features.home.framework.local.entities.AiHomeEntity
import com.daltarel.freepik.features.home.framework.local.entities.HomeHeaderDisplayUseCaseEntity

private suspend fun AiHomeDao_Impl.replaceAiHomeBody(
        aiHomeEntity: AiHomeEntity,
        headerUseCases: List<HomeHeaderDisplayUseCaseEntity>,
    ) {
        // Inserts the entity and its header use cases together through insertAiHomeWithHeaders.
        insertAiHomeWithHeaders(aiHomeEntity, headerUseCases)
    }
