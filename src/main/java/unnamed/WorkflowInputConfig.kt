package unnamed

/**
 * How one workflow app input is configured, picked by the input's type when the app detail is
 * mapped (see WorkflowUtils.toAppDetail). Inputs without a config get [None].
 */
sealed class WorkflowInputConfig {

    /** A creation input taking media of [mediaType]. */
    data class Creation(@JvmField val mediaType: String) : WorkflowInputConfig()

    /** A list input whose preset [items] are of [itemType]. */
    data class Items(@JvmField val itemType: String, @JvmField val items: List<Any>) : WorkflowInputConfig()

    /** A switcher offering [options]; [multiple] allows more than one to be on. */
    data class Switcher(@JvmField val options: List<ConfigOption>, @JvmField val multiple: Boolean) :
        WorkflowInputConfig()

    /** An input bound to the node parameter named [field], optionally of [model]. */
    data class Parameter(
        @JvmField val field: String,
        @JvmField val model: String?,
        @JvmField val parameterDefault: Any?,
        @JvmField val min: Double?,
        @JvmField val max: Double?,
        @JvmField val step: Double?,
    ) : WorkflowInputConfig()

    /** Any other input type, kept by name. */
    data class Generic(@JvmField val type: String) : WorkflowInputConfig()

    /** The input came without a config. */
    object None : WorkflowInputConfig()
}
