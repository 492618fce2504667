/*
 * Collects the repository's job stream and hands each list to JobsUpdateCollector.
 */
package unnamed

suspend fun CreationJobStatusManager.startObservingJobs() {
    FlowSupport.wrap(jobRepository.observeJobs()).collect(JobsUpdateCollector(this))
}
