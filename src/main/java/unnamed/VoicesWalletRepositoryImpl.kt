package unnamed

class VoicesWalletRepositoryImpl(
    private val database: WorkDatabase2,
) : StepProcessor {

    private val insertAdapter = WalletInsertAdapter()

    /**
     * Removes every wallet row, so a following insert leaves exactly one.
     */
    override suspend fun prepare(): Unit =
        database.call(false, true) { connection ->
            connection.prepare("DELETE FROM wallet").use { statement ->
                statement.step()
            }
        }

    /**
     * Reads only the first row and returns null when the table is empty. The wallet is treated as
     * a single-row table.
     */
    override suspend fun loadState() =
        database.call(true, false) { connection ->
            connection.prepare("SELECT * FROM wallet LIMIT 1").use { statement ->
                if (statement.step()) {
                    with(statement) {
                        // Relies on SELECT * returning columns in table order, matching the INSERT
                        // column list. Indexes 5 to 24 are integer flags, and any non-zero value
                        // reads as true. Only index 25 may be NULL.
                        WalletEntity(
                            getText(0),
                            getNumber(1),
                            getNumber(2),
                            getText(3),
                            getText(4),
                            getNumber(5) != 0L,
                            getNumber(6) != 0L,
                            getNumber(7) != 0L,
                            getNumber(8) != 0L,
                            getNumber(9) != 0L,
                            getNumber(10) != 0L,
                            getNumber(11) != 0L,
                            getNumber(12) != 0L,
                            getNumber(13) != 0L,
                            getNumber(14) != 0L,
                            getNumber(15) != 0L,
                            getNumber(16) != 0L,
                            getNumber(17) != 0L,
                            getNumber(18) != 0L,
                            getNumber(19) != 0L,
                            getNumber(20) != 0L,
                            getNumber(21) != 0L,
                            getNumber(22) != 0L,
                            getNumber(23) != 0L,
                            getNumber(24) != 0L,
                            if (isNull(25)) null else getText(25)
                        )
                    }
                } else {
                    null
                }
            }
        }

    /**
     * Same mapping as loadState, re-run whenever the wallet table changes. It emits null while the
     * table is empty. Keep both mappings in step.
     */
    override fun stateFlow() =
        database.getTableObservable(false, arrayOf("wallet")) { connection ->
            connection.prepare("SELECT * FROM wallet LIMIT 1").use { statement ->
                if (statement.step()) {
                    with(statement) {
                        WalletEntity(
                            getText(0),
                            getNumber(1),
                            getNumber(2),
                            getText(3),
                            getText(4),
                            getNumber(5) != 0L,
                            getNumber(6) != 0L,
                            getNumber(7) != 0L,
                            getNumber(8) != 0L,
                            getNumber(9) != 0L,
                            getNumber(10) != 0L,
                            getNumber(11) != 0L,
                            getNumber(12) != 0L,
                            getNumber(13) != 0L,
                            getNumber(14) != 0L,
                            getNumber(15) != 0L,
                            getNumber(16) != 0L,
                            getNumber(17) != 0L,
                            getNumber(18) != 0L,
                            getNumber(19) != 0L,
                            getNumber(20) != 0L,
                            getNumber(21) != 0L,
                            getNumber(22) != 0L,
                            getNumber(23) != 0L,
                            getNumber(24) != 0L,
                            if (isNull(25)) null else getText(25)
                        )
                    }
                } else {
                    null
                }
            }
        }

    /**
     * Emits only the credit count, or null when no wallet row exists.
     */
    override fun eventFlow () =
        database.getTableObservable(false, arrayOf("wallet")) { connection ->
            connection.prepare("SELECT creditsAvailable FROM wallet LIMIT 1").use { statement ->
                if (statement.step()) statement.getNumber(0) else null
            }
        }

    /**
     * A missing row and a NULL column both give null here, so the two cases cannot be told apart.
     */
    override fun errorFlow() =
        database.getTableObservable(false, arrayOf("wallet")) { connection ->
            connection.prepare("SELECT disabledPermissionsToolsJson FROM wallet LIMIT 1").use { statement ->
                if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
            }
        }

    /**
     * Inserts or replaces one row; other rows are left in place.
     */
    override suspend fun applyAction(wallet: WalletEntity) =
        database.call(false, true) { insertAdapter.insert(it, wallet) }

    override suspend fun execute(wallet: WalletEntity) {
        database.dbProcess {
            // The delete must come before the insert, or the new wallet would be removed too.
            prepare()
            applyAction(wallet)
        }
    }

    /**
     * Returns the key itself when a wallet with that id exists, otherwise null. This makes it an
     * existence check.
     */
    override suspend fun requestByKey(key: String) =
        database.call(true, false) { connection ->
            connection.prepare("SELECT walletId FROM wallet WHERE walletId = ? LIMIT 1").use { statement ->
                statement.bindText(1, key)
                if (statement.step()) statement.getText(0) else null
            }
        }
}
