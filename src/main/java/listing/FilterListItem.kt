package listing

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

typealias FilterListItem = DelegateAdapterItem
