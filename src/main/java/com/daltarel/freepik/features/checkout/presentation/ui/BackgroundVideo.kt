/*
 * Maps each background video choice to the raw resource that holds its clip.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import com.daltarel.freepik.R

enum class BackgroundVideo(val resourceId: Int) {
    WHALE(R.raw.whale),
    POLICE(R.raw.police),
    MONSTER(R.raw.monster);
}
