package unnamed

/** A preset creation of a supported media [type] in a list input, named by its identifier. */
data class ConfigCreation(val type: String, val identifier: String)
