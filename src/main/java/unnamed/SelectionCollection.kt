package unnamed

/**
 * Subclassing keeps SurveyRegistry.PendingRecord recorded as the superclass type argument.
 */
class SelectionCollection : ClassToken<SurveyRegistry.PendingRecord>()
