/*
 * Abstract type that extends FontFamilies without adding any members of its own.
 */
package unnamed

abstract class AbstractBaseItem : FontFamilies()
