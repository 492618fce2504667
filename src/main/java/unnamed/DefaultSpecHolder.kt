/*
 * Single shared instance of SpecHolder, built with its no-argument constructor.
 */
package unnamed

object DefaultSpecHolder : SpecHolder()
