package unnamed

/**
 * One parameter an editor model takes: a list of string values with a default, a number, or an
 * on/off flag. A parameter that is not [enabled] is not sent.
 */
sealed class ParamSpec {
    abstract val enabled: Boolean

    fun isActive(): Boolean = enabled

    data class ListSpec(
        override val enabled: Boolean,
        val values: List<String>,
        val default: String?,
    ) : ParamSpec()

    data class Number(override val enabled: Boolean, val value: Double) : ParamSpec()

    data class Flag(override val enabled: Boolean) : ParamSpec()
}
