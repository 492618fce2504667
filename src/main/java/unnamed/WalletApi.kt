/*
 * Retrofit endpoint that fetches a user's wallet, inserting walletId into the request path.
 */
package unnamed

import com.daltarel.freepik.features.wallet.framework.model.UserWalletScheme
import retrofit2.http.GET
import retrofit2.http.Path

interface WalletApi {
    @GET("user/wallet/{walletId}")
    suspend fun getUserWallet(@Path("walletId") walletId: String): UserWalletScheme
}
