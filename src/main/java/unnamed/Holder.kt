/*
 * Holds one Dependency given at construction; every value of kind stores it the same way.
 */
package unnamed

class Holder(dependency: Dependency, kind: Byte) {

    val dependency: Dependency

    init {
        when (kind) {
            1.toByte() -> this.dependency = dependency
            2.toByte() -> this.dependency = dependency
            3.toByte() -> this.dependency = dependency
            else -> this.dependency = dependency
        }
    }

}
