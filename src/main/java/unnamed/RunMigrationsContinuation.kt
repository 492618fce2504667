/*
 * Holds the suspended state of a runMigrations call in two object slots. On resume, invokeSuspend
 * saves the result, flags label and re-enters runMigrations with null arguments.
 */
package unnamed

// Suspension state of DataMigrationInitializer.Companion.runMigrations; resuming re-enters that function.
class RunMigrationsContinuation<T>(
    @JvmField val `this$0`: DataMigrationInitializer.Companion,
    completion: xh2,
) : xh2(completion) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return `this$0`.runMigrations(null, null, this)
    }
}
