package unnamed

/** The apps list paged by cursor (the user's own apps). */
class CursorFlowsSource(val repository: WorkflowAppsSource)
