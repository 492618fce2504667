/*
 * Fetches a creation by id and maps it to a CreationItem with duration fixed at 60. A missing
 * identifier or status becomes an empty string.
 */
package unnamed

suspend fun getCreation(service: FreepikApi, creationId: Long): CreationItem {
        val response = service.getCreationById(creationId)
        return response.let { creation ->
            CreationItem(
                duration = 60,
                creationId = creation.id,
                creationTitle = creation.identifier.orEmpty(),
                status = creation.status.orEmpty(),
                url = creation.url,
                imagePreview = creation.largePreview
            )
        }
    }
