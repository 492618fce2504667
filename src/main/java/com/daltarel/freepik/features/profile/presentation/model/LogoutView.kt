/*
 * List item for a logout entry in a delegate-adapter list.
 */
package com.daltarel.freepik.features.profile.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class LogoutView : DelegateAdapterItem {
    override fun id(): Any = "LogoutView"

    /**
     * A new Any equals no other object, so content never matches.
     */
    override fun content(): Any = Any()
}
