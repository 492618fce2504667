/*
 * Keeps the picked image's Uri, its name and a progress count as plain mutable fields.
 */
package com.daltarel.freepik.features.bgremover.presentation.ui

import android.net.Uri
import androidx.lifecycle.ViewModel

class BgRemoverActivityViewModel : ViewModel() {
    var imageUri: Uri? = null
    var imageName: String = ""
    var progress: Int = 0
}
