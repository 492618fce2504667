/*
 * Holds five separate, publicly mutable HashMaps with Any keys and values, each starting empty.
 */
package unnamed

public class MapRegistry {
    public val mapOne: HashMap<Any, Any> = HashMap()
    public val mapTwo: HashMap<Any, Any> = HashMap()
    public val mapThree: HashMap<Any, Any> = HashMap()
    public val mapFour: HashMap<Any, Any> = HashMap()
    public val mapFive: HashMap<Any, Any> = HashMap()
}
