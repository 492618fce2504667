package unnamed

import com.posthog.surveys.Survey

/**
 * Fixes the type argument to List<Survey> in a concrete subclass.
 */
class SurveyListHolder : ClassTypeToken<List<Survey>>()
