/*
 * Keeps a nullable url at activity scope, null until a caller sets it.
 */
package com.daltarel.freepik.features.expand.presentation.ui

import androidx.lifecycle.ViewModel

class ExpandActivityViewModel : ViewModel() {

    var url: String? = null
}
