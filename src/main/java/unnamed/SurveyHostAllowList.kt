package unnamed

/** Hosts a survey link may open: the forms host the app's own feedback links point to. */
class SurveyHostAllowList {
    companion object {
        val allowedHosts: Set<String> = setOf("forms.example")
    }
}
