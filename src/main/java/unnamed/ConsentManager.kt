package unnamed

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/** The ads-consent request of one screen: the consent information, the screen and the request. */
class ConsentManager(val activity: Activity) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    val requestParameters: ConsentRequestParameters = ConsentRequestParameters.Builder().build()
}
