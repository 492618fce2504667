/*
 * Builds a type token from a Class by handing it straight to BaseTypeToken.
 */
package unnamed

class ClassTypeToken(c: Class<*>) : BaseTypeToken(c)
