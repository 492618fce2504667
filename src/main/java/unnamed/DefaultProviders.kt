/*
 * Exposes one shared ValueProvider, built from a DefaultValueFactory.
 */
package unnamed

public val defaultValueProvider: ValueProvider = ValueProvider(DefaultValueFactory(26), 1)
