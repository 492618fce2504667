package unnamed

/**
 * Applies a model option's rules (see ConditionParser) to the current generation parameters.
 * Field names may be dotted ("keyframes.end"); they are looked up as given in the map.
 */
object RuleEvaluator {

    /**
     * Every rule whose condition holds takes effect: disableIf disables (its message is kept),
     * hideIf hides, setValue forces its value (the first matching one wins) and limitIf caps at
     * the lowest matching max.
     */
    fun evaluate(rules: List<ConditionRule>, params: Map<String, Any?>): ConstraintResult {
        var result = ConstraintResult.DEFAULT_RESULT
        for (rule in rules) {
            if (!matches(rule.condition, params)) continue
            result = when (rule) {
                is ConditionRule.DisableRule ->
                    result.copy(disabled = true, disabledMessage = result.disabledMessage ?: rule.message)
                is ConditionRule.ExtraRule -> result.copy(hidden = true)
                is ConditionRule.ValueRule ->
                    if (result.forcedValue == null) result.copy(forcedValue = rule.value) else result
                is ConditionRule.ModelRule ->
                    result.copy(maxLimit = minOf(result.maxLimit ?: rule.max, rule.max))
            }
        }
        return result
    }

    fun matches(condition: FilterExpression, params: Map<String, Any?>): Boolean = when (condition) {
        FilterExpression.Always -> true
        FilterExpression.Never -> false
        is FilterExpression.Equals -> same(params[condition.field], condition.value)
        is FilterExpression.NotEquals -> !same(params[condition.field], condition.value)
        is FilterExpression.Empty -> isEmpty(params[condition.field])
        is FilterExpression.Filled -> !isEmpty(params[condition.field])
        is FilterExpression.Contains -> when (val value = params[condition.field]) {
            is Collection<*> -> value.any { same(it, condition.value) }
            is String -> condition.value != null && value.contains(condition.value.toString())
            else -> false
        }
        is FilterExpression.ContainsItemMatching -> (params[condition.field] as? Collection<*>).orEmpty().any { item ->
            val map = item as? Map<*, *> ?: return@any false
            condition.matcher.all { (key, expected) -> same(map[key], expected) }
        }
        is FilterExpression.LessThan ->
            (params[condition.field] as? Number)?.let { it.toDouble() < condition.threshold.toDouble() } ?: false
        is FilterExpression.GreaterThan ->
            (params[condition.field] as? Number)?.let { it.toDouble() > condition.threshold.toDouble() } ?: false
        is FilterExpression.And -> matches(condition.left, params) && matches(condition.right, params)
        is FilterExpression.Or -> matches(condition.left, params) || matches(condition.right, params)
        is FilterExpression.Not -> !matches(condition.inner, params)
    }

    // Numbers compare by value, so 10 (Int) equals 10.0 (Double) as parsed from JSON.
    private fun same(actual: Any?, expected: Any?): Boolean =
        if (actual is Number && expected is Number) actual.toDouble() == expected.toDouble() else actual == expected

    private fun isEmpty(value: Any?): Boolean = when (value) {
        null -> true
        is String -> value.isBlank()
        is Collection<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        is Boolean -> !value
        else -> false
    }
}

/** True when the rules leave the option usable. */
val ConstraintResult.isSatisfied: Boolean get() = !disabled
