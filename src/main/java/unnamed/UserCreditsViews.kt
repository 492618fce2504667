package unnamed

import android.view.View

/**
 * Views that [TakePhotoActionDelegate] keeps for a take-photo row: the root layout and its camera
 * button.
 */
class UserCreditsViews(val root: View, val openCameraButton: View)
