/*
 * Footer item keyed by infoResourceId; content() is always true, so footers sharing that id report
 * equal content whatever appVersion holds.
 */
package com.daltarel.freepik.features.profile.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class CompanyInfoFooterView(val infoResourceId: Int, val appVersion: String): DelegateAdapterItem {
    override fun id(): Any = infoResourceId

    override fun content(): Any = true
}
