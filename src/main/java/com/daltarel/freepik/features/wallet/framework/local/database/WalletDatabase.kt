package com.daltarel.freepik.features.wallet.framework.local.database

import unnamed.StepProcessor
import unnamed.b6a

/**
 * Base de datos Room de la wallet.
 */
abstract class WalletDatabase : b6a() {
    /**
     * The generated subclass builds this DAO lazily, on the first call.
     */
    abstract fun walletDao(): StepProcessor
}
