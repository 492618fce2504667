package unnamed

/** The lora selector's tabs: every character, or only the user's own. */
enum class LoraTab {
    ALL,
    MY_CHARACTERS,
}

/** The characters filter sheet names the same two tabs. */
typealias CharactersFilterTab = LoraTab
