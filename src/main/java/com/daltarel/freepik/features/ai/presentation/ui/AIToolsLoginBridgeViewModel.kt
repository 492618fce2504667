/*
 * ViewModel that holds a pending URL string, which stays empty until something assigns it.
 */
package com.daltarel.freepik.features.ai.presentation.ui

import androidx.lifecycle.ViewModel

class AIToolsLoginBridgeViewModel : ViewModel() {
		var pendingUrl: String = ""
}
