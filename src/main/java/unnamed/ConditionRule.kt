package unnamed

/**
 * One rule of a model option's constraints, as read by ConditionParser: while [condition] holds the
 * option is disabled, hidden, set to a value or limited to a maximum; [message] explains why.
 */
sealed class ConditionRule {
    abstract val condition: FilterExpression
    abstract val message: String?

    /** "disableIf": the option is disabled while the condition holds. */
    data class DisableRule(override val condition: FilterExpression, override val message: String?) : ConditionRule()

    /** "hideIf": the option is hidden while the condition holds. */
    data class ExtraRule(override val condition: FilterExpression, override val message: String?) : ConditionRule()

    /** "setValue": the option takes [value] while the condition holds. */
    data class ValueRule(override val condition: FilterExpression, val value: Any?, override val message: String?) : ConditionRule()

    /** "limitIf": the option is limited to [max] while the condition holds. */
    data class ModelRule(override val condition: FilterExpression, val max: Int, override val message: String?) : ConditionRule()
}
