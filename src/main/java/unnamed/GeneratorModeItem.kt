package unnamed

/** A list row shown by [GeneratorModeDelegateAdapter]: only its title is displayed. */
interface GeneratorModeItem {
    val title: String
}
