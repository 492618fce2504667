package unnamed

interface ModelRepository {
    /**
     * Failures are typed as CallException inside UniversalResult.
     */
    suspend fun fetchModels(category: String): UniversalResult<List<Model>, CallException>

    /**
     * A successful result may still carry a null Model.
     */
    suspend fun fetchModelDetails(): UniversalResult<Model?, CallException>
}
