/*
 * Keeps the upscaler screen's selected item as a nullable string, initially null.
 */
package com.daltarel.freepik.features.upscaler.presentation.ui

import androidx.lifecycle.ViewModel

class UpscalerActivityViewModel : ViewModel() {
	var selectedItem: String? = null
}
