package unnamed

/** The adjust panel's name for the adjust tool's sections. */
typealias AdjustSection = PresetSource
