package unnamed

import android.content.Context
import com.daltarel.freepik.framework.di.ApiKeyProvider

/** The DI graph's name for the RevenueCat SDK wrapper [RevenueCatSdkWrapper2]. */
class PurchaseConfigImpl(context: Context, apiKeyProvider: ApiKeyProvider) :
    RevenueCatSdkWrapper2(context, apiKeyProvider)
