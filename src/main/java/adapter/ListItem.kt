package adapter

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

typealias ListItem = DelegateAdapterItem
