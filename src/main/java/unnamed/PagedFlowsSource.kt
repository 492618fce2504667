package unnamed

/** The apps lists paged by number (public apps, categories). */
class PagedFlowsSource(val repository: WorkflowAppsSource)
