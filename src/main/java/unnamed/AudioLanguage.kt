package unnamed

import com.daltarel.freepik.R

/** Written from its callers (AudioRecorderModalFragment's language dialog): the languages a voice sample can be recorded in, each with its label. */
enum class AudioLanguage(val labelResId: Int) {
    ENGLISH(R.string.recorder_language_english),
    SPANISH(R.string.recorder_language_spanish),
}
