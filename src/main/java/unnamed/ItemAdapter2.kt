package unnamed

/**
 * Binds ClassToken to SurveyRegistry.PendingRecord and adds no members of its own.
 */
class ItemAdapter2 : ClassToken<SurveyRegistry.PendingRecord>()
