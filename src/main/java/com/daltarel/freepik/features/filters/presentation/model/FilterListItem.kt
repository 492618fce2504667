package com.daltarel.freepik.features.filters.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

typealias FilterListItem = DelegateAdapterItem
