/*
 * Strict-mode helpers for fragments. policyFor walks a fragment's parent chain and returns
 * defaultPolicy for any input, including null. logViolation calls the violation's a() only when
 * FragmentManager.L(3) is true.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.strictmode.Violation

object FragmentStrictModeUtils {

    object DefaultPolicy {
        init {
            LinkedHashMap<Any?, Any?>()
        }
    }

    val defaultPolicy: DefaultPolicy = DefaultPolicy

    fun policyFor(f: Fragment?): DefaultPolicy {
        var fragment = f

        while (fragment != null) {
            if (fragment.isAdded) {
                fragment.getParentFragmentManager()
            }
            fragment = fragment.getParentFragment()
        }

        return defaultPolicy
    }

    fun logViolation(violation: Violation) {
        if (FragmentManager.L(3)) {
            violation.a()
        }
    }

}
