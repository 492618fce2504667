/*
 * When the billing service binds, turns its binder into a service interface by reflectively
 * calling the stub's asInterface, then stores the result in BillingServiceHolder. If the call
 * throws, the throwable goes to the crash shield and the holder gets null.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.facebook.FacebookSdk

class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context: Context = FacebookSdk.getApplicationContext()
        // Once BillingReflection is in the crash shield's set, reflection is skipped and the
        // holder is set to null.
        BillingServiceHolder.inAppBillingService = if (!CrashShieldHandler.crashingObjects.contains(BillingReflection::class.java)) {
            try {
                BillingReflection.invokeMethod(
                    context, "com.android.vending.billing.IInAppBillingService\$Stub", "asInterface", null,
                    arrayOf<Any?>(service))
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(BillingReflection::class.java, t)
                null
            }
        } else {
            null
        }
    }
    override fun onServiceDisconnected(name: ComponentName) {}
}
