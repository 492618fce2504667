/*
 * Holds one nullable URL that stays null until assigned, across configuration changes.
 */
package com.daltarel.freepik.features.reimagine.presentation.ui

import androidx.lifecycle.ViewModel

class ReimagineActivityViewModel : ViewModel() {

    var url: String? = null
}
