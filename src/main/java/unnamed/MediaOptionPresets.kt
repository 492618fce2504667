package unnamed

object MediaOptionPresets {
    /**
     * Each duration is used as the value and labelled with a trailing double quote, so 5 gives "5"
     * and 5".
     */
    val durationOptions = listOf(
        3,
        5,
        10,
        15,
        30
    ).map { option ->
        PresentationOption(option.toString(), "$option\"")
    }

    /**
     * The value 7 is not among durationOptions.
     */
    val defaultOption = listOf(
        PresentationOption("7", "7\"")
    )

    /**
     * The ratio string serves as both value and label.
     */
    val aspectRatioOptions = listOf(
        "1:1",
        "16:9",
        "9:16",
        "21:9",
        "9:21",
        "4:3",
        "3:4",
        "1:2",
        "2:1",
        "2:3",
        "3:2"
    ).map { option ->
        PresentationOption(option, option.toString())
    }

    /**
     * The video generator's standard (720p) and high-quality (1080p) resolutions; each serves as
     * both value and label.
     */
    val resolutionOptions = listOf("720p", "1080p").map { option -> PresentationOption(option, option) }
}
