package unnamed

/**
 * Holds a set of string values.
 *
 * @param values set of values.
 */
class StringSetHolder(val values: Set<String>) : AutofillHintsHolder
