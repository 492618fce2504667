package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Binds TypeToken to SurveyRegistry.PendingRecord and adds no members of its own.
 */
class ItemAdapter2 : TypeToken<SurveyRegistry.PendingRecord>()
