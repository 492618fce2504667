package unnamed

import com.squareup.moshi.Moshi

/** The DI graph's name for the Room-backed wallet store [WalletLocalDataSourceImpl]. */
class WalletRepositoryImpl(dao: WalletDao, moshi: Moshi) : WalletLocalDataSourceImpl(dao, moshi)
