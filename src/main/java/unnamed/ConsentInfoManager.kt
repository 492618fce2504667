package unnamed

import android.app.Activity

import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzj

/**
 * Centraliza el acceso a la información de consentimiento.
 * Mantiene el ConsentInformation y el ConsentRequestHelper de la actividad.
 */
class ConsentInfoManager(val activity: Activity) {
    /**
     * Obtained once, when the manager is built for the given activity.
     */
    val consentInformation: zzj = zza.zza(activity).zzb()

    /**
     * Each manager holds its own helper.
     */
    val consentRequestHelper: ConsentRequestHelper = ConsentRequestHelper()
}
