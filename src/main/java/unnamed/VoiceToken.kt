package unnamed

import androidx.annotation.StringRes

/** A tag that can be put into a voice-over script: its label and the text written as `[value]`. */
data class VoiceToken(@StringRes val titleRes: Int, val value: String) {
    fun asScriptText(): String = "[$value]"
}
