package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

typealias AdapterItem = DelegateAdapterItem
