/*
 * Reads smartPromptExplicit from each emitted value, turns null into false and forwards the result
 * downstream.
 */
package unnamed

public class BooleanFlowMapper(private val downstream: tj4<Boolean>) : tj4<s59> {
    override suspend fun emit(value: s59) {
        val value2 = value.c(UserPreferences.smartPromptExplicit)
        val explicitBoolean = value2 ?: false
        downstream.emit(explicitBoolean)
    }
}
