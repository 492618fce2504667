/*
 * Saves one MediaGenerationJob per placeholder name, or one job for the run's family if there are
 * no names. Saving stops at the first error. The jobs already saved are then deleted and that
 * error is returned; full success returns null.
 */
package unnamed

class MultiSourceFetcher(
    private val source: EditModelRepository
) {
    suspend fun fetch(
        run: AppRunResult
    ): AppError? {
        val families = run.getPlaceholderNames().ifEmpty { listOf(run.family) }
        val job = run.expectedGenerationTime ?: 0
        // A null expected time gives 0; 30 gives 30000 milliseconds.
        val timeout = job * 1000L
        val jobIds = mutableListOf<String>()
        var err: AppError? = null

        for (name in families) {
            val newJob = MediaGenerationJob(jobId = name, prompt = run.workflowAppName, referenceUri = null, queueTimeMs = 0L, generationTimeMs = timeout, family = name)

            val saveErr = source.saveModel(newJob)
            if (saveErr != null) {
                err = saveErr
                break
            }
            jobIds.add(newJob.jobId)
        }

        if (err == null) return null

        // Roll back the jobs saved before the failure
        for (jobId in jobIds) {
            source.deleteModel(jobId)
        }

        return err
    }
}
