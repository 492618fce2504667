/*
 * Adapter item of two string resource ids: the title id gives its identity, the URL id its
 * content.
 */
package unnamed

import androidx.annotation.StringRes
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class InfoLinkView(@StringRes val titleId: Int, @StringRes val urlId: Int): DelegateAdapterItem {
    override fun id(): Any {
        return titleId
    }

    override fun content(): Any {
        return urlId
    }
}
