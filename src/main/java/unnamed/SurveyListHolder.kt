/*
 * Gson TypeToken subclass that captures the generic type List<Survey>.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.posthog.surveys.Survey

class SurveyListHolder : TypeToken<List<Survey>>()
