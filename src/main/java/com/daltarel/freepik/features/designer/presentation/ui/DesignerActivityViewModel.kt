/*
 * Holds a nullable id at activity scope; it stays null until a caller assigns it.
 */
package com.daltarel.freepik.features.designer.presentation.ui

import androidx.lifecycle.ViewModel

class DesignerActivityViewModel : ViewModel() {

    var selectedId: Int? = null
}
