/*
 * Every instance shares one fixed id, and content is the isEnabled flag alone, so only toggling it
 * changes content.
 */
package com.daltarel.freepik.features.profile.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class DeleteAccountView(val isEnabled: Boolean): DelegateAdapterItem {
    override fun id(): Any = "DeleteAccountView"

    override fun content(): Any = isEnabled
}
