/*
 * Turns loosely typed maps into ConditionRule objects, with each rule's condition built by
 * parseCondition into a FilterExpression tree. parseRules reads one map per rule and uses the
 * first rule key it finds, in the order disableIf, hideIf, setValue, limitIf. parseCondition calls
 * itself on nested and, or and not blocks, and any entry or child that cannot be parsed is dropped
 * instead of failing.
 */
package unnamed

public object ConditionParser {

  public fun parseRules(list: List<Map<String, Any?>>?): List<ConditionRule> {
    // A null or empty input gives an empty list.
    if (list.isNullOrEmpty()) return emptyList()
    return list.mapNotNull { m ->
      val message = m["message"] as? String

      // The branch order sets which key wins: a map with both disableIf and hideIf yields only a
      // DisableRule.
      when {
        m.containsKey("disableIf") -> {
          val cond = (m["disableIf"] as? Map<String, Any?>)?.let { parseCondition(it) }
          cond?.let { ConditionRule.DisableRule(it, message) }
        }

        m.containsKey("hideIf") -> {
          val cond = (m["hideIf"] as? Map<String, Any?>)?.let { parseCondition(it) }
          cond?.let { ConditionRule.ExtraRule(it, message) }
        }

        // The setValue block must hold a "when" condition map, but its "value" may be absent or
        // null and is passed on as it is.
        m.containsKey("setValue") -> {
          val blk = m["setValue"] as? Map<String, Any?>
          val cond = (blk?.get("when") as? Map<String, Any?>)?.let { parseCondition(it) }
          val `val` = blk?.get("value")
          if (cond != null) ConditionRule.ValueRule(cond, `val`, message) else null
        }

        m.containsKey("limitIf") -> {
          val blk = m["limitIf"] as? Map<String, Any?>
          // The limitIf block itself is parsed as the condition, so "field" and the test key sit
          // beside "max" in the same map.
          val cond = blk?.let { parseCondition(it) }
          // A Number max is truncated by toInt (3.9 gives 3), and a String max must parse as an
          // Int; any other max drops the whole entry through return@mapNotNull.
          val max =
            when (val x = blk?.get("max")) {
              is Number -> x.toInt()
              is String -> x.toIntOrNull() ?: return@mapNotNull null
              else -> return@mapNotNull null
            }
          cond?.let { ConditionRule.ModelRule(it, max, message) }
        }

        else -> null
      }
    }
  }

  @Suppress("LongMethod")
  public fun parseCondition(map: Map<String, Any?>): FilterExpression? {
    return when {
      // Children that fail to parse are skipped, and the rest are folded from the left: [a, b, c]
      // gives And(And(a, b), c), a single child is returned alone, and an empty result gives null.
      map.containsKey("and") ->
        (map["and"] as? List<Map<String, Any?>>)
            ?.mapNotNull { parseCondition(it) }
            ?.fold<FilterExpression, FilterExpression?>(null) { acc, expr ->
              acc?.let { FilterExpression.And(it, expr) } ?: expr
            }

      map.containsKey("or") ->
        (map["or"] as? List<Map<String, Any?>>)
            ?.mapNotNull { parseCondition(it) }
            ?.fold<FilterExpression, FilterExpression?>(null) { acc, expr ->
              acc?.let { FilterExpression.Or(it, expr) } ?: expr
            }

      map.containsKey("not") -> {
        (map["not"] as? Map<String, Any?>)?.let { parseCondition(it) }?.let {
          FilterExpression.Not(it)
        }
      }

      else -> {
        // Every leaf test needs a String "field"; without one the leaf is null.
        val field = map["field"] as? String ?: return null
        when {
          // Only "filled" and "empty" are recognised as conditions.
          map.containsKey("condition") ->
            when (map["condition"]) {
              "filled" -> FilterExpression.Filled(field)

              "empty" -> FilterExpression.Empty(field)

              else -> null
            }

          // containsKey is checked, not the value, so an explicit null is kept as the value to
          // compare against.
          map.containsKey("equals") -> FilterExpression.Equals(field, map["equals"])

          map.containsKey("notEquals") -> FilterExpression.NotEquals(field, map["notEquals"])

          map.containsKey("contains") -> FilterExpression.Contains(field, map["contains"])

          // GreaterThan and LessThan take the number before the field, unlike the other leaves,
          // and a non-numeric bound gives null.
          map.containsKey("greaterThan") ->
            (map["greaterThan"] as? Number)?.let { FilterExpression.GreaterThan(it, field) }

          map.containsKey("lessThan") ->
            (map["lessThan"] as? Number)?.let { FilterExpression.LessThan(it, field) }

          // The nested map is stored unparsed for ContainsItemMatching.
          map.containsKey("containsItemMatching") ->
            (map["containsItemMatching"] as? Map<String, Any?>)?.let {
              FilterExpression.ContainsItemMatching(field, it)
            }
          else -> null
        }
      }
    }
  }
}
