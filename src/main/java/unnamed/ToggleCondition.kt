/*
 * Boolean constraint condition whose kind 0 tests primaryFlag with type id 6, and any other kind
 * tests secondaryFlag with id 9; false counts as not set.
 */
package unnamed

class ToggleCondition(controller: ConditionContext, private val kind: Byte) : ConditionBase<Boolean>(controller) {
    override fun test(workSpec: WorkSpec): Boolean = when (kind.toInt()) {
        0 -> workSpec.constraints.primaryFlag
        else -> workSpec.constraints.secondaryFlag
    }

    override fun getTypeId(): Int = when (kind.toInt()) {
        0 -> 6
        else -> 9
    }

    override fun isNotSet(value: Boolean) = !value
}
