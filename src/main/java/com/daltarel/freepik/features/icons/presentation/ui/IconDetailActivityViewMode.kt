/*
 * An empty ViewModel with no constructor parameters, state or members.
 */
package com.daltarel.freepik.features.icons.presentation.ui

import androidx.lifecycle.ViewModel

class IconDetailActivityViewMode(

) : ViewModel() {
}
