package unnamed

/**
 * The kinds of content a creation can be, by the tool that made it: [id] is the tool id the API
 * uses, [key] (also [value]) the tool string of creations and filters. [isEnabled] marks the kinds
 * offered as filters.
 */
enum class ContentTypeInfo(val id: Int, val key: String, val isEnabled: Boolean = true) {
    NONE(0, "", false),
    AI_IMAGE_GENERATOR(2, "text-to-image"),
    IMAGE(0, "image", false),
    REIMAGINE(3, "reimagine"),
    BG_REMOVER(5, "bg-remover"),
    DESIGNER(6, "designer"),
    UPSCALER(8, "upscaler"),
    RETOUCH(9, "retouch"),
    EXPAND(10, "expand"),
    VIDEO_GENERATOR(11, "video-generator"),
    VIDEO_EDITOR(13, "video-editor"),
    AI_EDITOR(16, "ai-editor"),
    ERASER(18, "eraser"),
    AUDIO_GENERATOR(21, "audio-generator"),
    SOUND_EFFECTS(22, "sound-effects"),
    VOICE_CHANGER(24, "voice-changer"),
    MUSIC_GENERATOR(25, "music-generator"),
    DIALOG_TOOL(27, "dialog-tool"),
    APP_RUN(28, "app-run", false),
    UPLOAD(0, "upload", false),
    VIDEO_UPLOAD(0, "video-upload", false),
    VIDEO_MODIFY(19, "video-modify");

    val value: String get() = key

    fun apiValue(): String = key

    fun apiName(): String = key

    /** True for the tools whose creations are audio. */
    fun isAudio(): Boolean =
        this == AUDIO_GENERATOR || this == SOUND_EFFECTS || this == VOICE_CHANGER || this == MUSIC_GENERATOR || this == DIALOG_TOOL

    companion object {
        @JvmField
        val all: List<ContentTypeInfo> = entries.toList()
    }
}
