/*
 * Keeps the selected item as a nullable string, null until a caller sets it.
 */
package com.daltarel.freepik.features.retouch.presentation.ui

import androidx.lifecycle.ViewModel
import storage.Repository

class RetouchActivityViewModel(
  private val repository: Repository,
) : ViewModel() {
  var selectedItem: String? = null
}
