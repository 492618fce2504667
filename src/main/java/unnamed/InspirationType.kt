package unnamed

/** The kinds of prompt-inspiration chips under the text-to-image prompt. */
enum class InspirationType {
    ReusePrompt,
    RandomPrompt,
    UploadImage,
    CreateFromTemplates,
}
