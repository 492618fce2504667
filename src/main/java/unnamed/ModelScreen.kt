package unnamed

/** The text-to-image model sheet a "pre-tti" use case opens (ToolNavigator opens the same screen for this link). */
typealias ModelScreen = com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment
