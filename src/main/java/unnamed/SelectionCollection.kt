/*
 * Subclassing TypeToken keeps SurveyRegistry.PendingRecord readable as a type for Gson at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class SelectionCollection : TypeToken<SurveyRegistry.PendingRecord>()
