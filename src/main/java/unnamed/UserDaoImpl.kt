/*
 * Stores and reads user records in the SQLite table users through Room, turning each UserEntity
 * into a 28-column row and back. Writes go through one INSERT OR REPLACE adapter, whose bind step
 * fills placeholders in the same column order that getAllUsers reads them back in. Nullable Kotlin
 * values map to SQL NULL, and Boolean? flags are stored as 1, 0 or NULL. Reads come either as a
 * Flow that re-queries when users changes or as one-shot suspend queries, and each statement this
 * class prepares itself is closed in a finally block.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

class UserDaoImpl(database: RoomDatabase) : UserInfoDao {
	/**
	 * Every query and write below runs against this database through Room's performSuspending,
	 * performInTransactionSuspending or createFlow helpers.
	 */
	val __db: RoomDatabase = database

	/**
	 * Used by updateUser; with INSERT OR REPLACE, a row that clashes with an existing one on a
	 * unique key deletes the old row and inserts the new one, so a duplicate key replaces data
	 * instead of failing the write.
	 */
	val __insertAdapterOfUserEntity: EntityInsertAdapter<UserEntity> = object
		: EntityInsertAdapter<UserEntity>() {
		// The 28 columns listed here fix the placeholder order: placeholder n is filled by bind at
		// index n, and the same names are read back in getAllUsers, so adding a field means
		// changing all three places together.
		override fun createQuery(): String = "INSERT OR REPLACE INTO `users` (`id`,`login`,`email`,`name`,`avatar`,`walletId`,`creditsAvailable`,`totalCreditsOfPlan`,`status`,`productNameFriendly`,`canUpgradeProduct`,`hasCrown`,`hasLimitedCredits`,`hasSubscriptions`,`hasUsedAiCredits`,`hasUnlimitedTools`,`isAnonymous`,`isEnterprise`,`isFromCoupon`,`isOwnerTeams`,`isRegistered`,`isTeams`,`isWhitelist`,`needsDownloadsAttribution`,`canAccessToCheckout`,`canDownloadIconSvg`,`canDownloadResourcePremium`,`canUseIA`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

		// Indices are 1-based; id is bound as a Long, and login, email, name and avatar are bound
		// as text with no null check.
		override fun bind(statement: SQLiteStatement, entity: UserEntity) {
			statement.bindLong(1, entity.id)
			statement.bindText(2, entity.login)
			statement.bindText(3, entity.email)
			statement.bindText(4, entity.name)
			statement.bindText(5, entity.avatar)
			// Each nullable field follows the same pattern: null is bound with bindNull, so the
			// column holds SQL NULL rather than an empty string or zero.
			val _tmpWalletId: String? = entity.walletId
			if (_tmpWalletId == null) {
				statement.bindNull(6)
			} else {
				statement.bindText(6, _tmpWalletId)
			}
			// Int? counters are widened to Long for bindLong, e.g. 250 is stored as 250.
			val _tmpCreditsAvailable: Int? = entity.creditsAvailable
			if (_tmpCreditsAvailable == null) {
				statement.bindNull(7)
			} else {
				statement.bindLong(7, _tmpCreditsAvailable.toLong())
			}
			val _tmpTotalCreditsOfPlan: Int? = entity.totalCreditsOfPlan
			if (_tmpTotalCreditsOfPlan == null) {
				statement.bindNull(8)
			} else {
				statement.bindLong(8, _tmpTotalCreditsOfPlan.toLong())
			}
			val _tmpStatus: String? = entity.status
			if (_tmpStatus == null) {
				statement.bindNull(9)
			} else {
				statement.bindText(9, _tmpStatus)
			}
			val _tmpProductNameFriendly: String? = entity.productNameFriendly
			if (_tmpProductNameFriendly == null) {
				statement.bindNull(10)
			} else {
				statement.bindText(10, _tmpProductNameFriendly)
			}
			// Boolean? flags are stored as integers: true becomes 1, false 0 and null NULL, so all
			// three states survive a round trip through getAllUsers.
			val _tmp: Int? = entity.canUpgradeProduct?.let { if (it) 1 else 0 }
			if (_tmp == null) {
				statement.bindNull(11)
			} else {
				statement.bindLong(11, _tmp.toLong())
			}
			val _tmp_1: Int? = entity.hasCrown?.let { if (it) 1 else 0 }
			if (_tmp_1 == null) {
				statement.bindNull(12)
			} else {
				statement.bindLong(12, _tmp_1.toLong())
			}
			val _tmp_2: Int? = entity.hasLimitedCredits?.let { if (it) 1 else 0 }
			if (_tmp_2 == null) {
				statement.bindNull(13)
			} else {
				statement.bindLong(13, _tmp_2.toLong())
			}
			val _tmp_3: Int? = entity.hasSubscriptions?.let { if (it) 1 else 0 }
			if (_tmp_3 == null) {
				statement.bindNull(14)
			} else {
				statement.bindLong(14, _tmp_3.toLong())
			}
			val _tmp_4: Int? = entity.hasUsedAiCredits?.let { if (it) 1 else 0 }
			if (_tmp_4 == null) {
				statement.bindNull(15)
			} else {
				statement.bindLong(15, _tmp_4.toLong())
			}
			val _tmp_5: Int? = entity.hasUnlimitedTools?.let { if (it) 1 else 0 }
			if (_tmp_5 == null) {
				statement.bindNull(16)
			} else {
				statement.bindLong(16, _tmp_5.toLong())
			}
			val _tmp_6: Int? = entity.isAnonymous?.let { if (it) 1 else 0 }
			if (_tmp_6 == null) {
				statement.bindNull(17)
			} else {
				statement.bindLong(17, _tmp_6.toLong())
			}
			val _tmp_7: Int? = entity.isEnterprise?.let { if (it) 1 else 0 }
			if (_tmp_7 == null) {
				statement.bindNull(18)
			} else {
				statement.bindLong(18, _tmp_7.toLong())
			}
			val _tmp_8: Int? = entity.isFromCoupon?.let { if (it) 1 else 0 }
			if (_tmp_8 == null) {
				statement.bindNull(19)
			} else {
				statement.bindLong(19, _tmp_8.toLong())
			}
			val _tmp_9: Int? = entity.isOwnerTeams?.let { if (it) 1 else 0 }
			if (_tmp_9 == null) {
				statement.bindNull(20)
			} else {
				statement.bindLong(20, _tmp_9.toLong())
			}
			val _tmp_10: Int? = entity.isRegistered?.let { if (it) 1 else 0 }
			if (_tmp_10 == null) {
				statement.bindNull(21)
			} else {
				statement.bindLong(21, _tmp_10.toLong())
			}
			val _tmp_11: Int? = entity.isTeams?.let { if (it) 1 else 0 }
			if (_tmp_11 == null) {
				statement.bindNull(22)
			} else {
				statement.bindLong(22, _tmp_11.toLong())
			}
			val _tmp_12: Int? = entity.isWhitelist?.let { if (it) 1 else 0 }
			if (_tmp_12 == null) {
				statement.bindNull(23)
			} else {
				statement.bindLong(23, _tmp_12.toLong())
			}
			val _tmp_13: Int? = entity.needsDownloadsAttribution?.let { if (it) 1 else 0 }
			if (_tmp_13 == null) {
				statement.bindNull(24)
			} else {
				statement.bindLong(24, _tmp_13.toLong())
			}
			val _tmp_14: Int? = entity.canAccessToCheckout?.let { if (it) 1 else 0 }
			if (_tmp_14 == null) {
				statement.bindNull(25)
			} else {
				statement.bindLong(25, _tmp_14.toLong())
			}
			val _tmp_15: Int? = entity.canDownloadIconSvg?.let { if (it) 1 else 0 }
			if (_tmp_15 == null) {
				statement.bindNull(26)
			} else {
				statement.bindLong(26, _tmp_15.toLong())
			}
			val _tmp_16: Int? = entity.canDownloadResourcePremium?.let { if (it) 1 else 0 }
			if (_tmp_16 == null) {
				statement.bindNull(27)
			} else {
				statement.bindLong(27, _tmp_16.toLong())
			}
			// canUseIA fills the last placeholder, 28, matching the 28 question marks in
			// createQuery.
			val _tmp_17: Int? = entity.canUseIA?.let { if (it) 1 else 0 }
			if (_tmp_17 == null) {
				statement.bindNull(28)
			} else {
				statement.bindLong(28, _tmp_17.toLong())
			}
		}
	}

	/**
	 * Emits the user row, or null when the table is empty, and emits again each time Room sees the
	 * users table change, such as after updateUser or deleteAll.
	 */
	override fun getAllUsers(): Flow<UserEntity?> {
		val _sql: String = "SELECT * FROM users"
		// The true argument runs each read inside a transaction, and arrayOf("users") names the
		// table whose invalidation triggers a re-query.
		return createFlow(__db, true, arrayOf("users")) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				// SELECT * leaves column positions to the table schema, so each index is looked up
				// by name once before stepping; a missing column throws instead of being misread.
				val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
				val _columnIndexOfLogin: Int = getColumnIndexOrThrow(_stmt, "login")
				val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
				val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
				val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
				val _columnIndexOfWalletId: Int = getColumnIndexOrThrow(_stmt, "walletId")
				val _columnIndexOfCreditsAvailable: Int = getColumnIndexOrThrow(_stmt,
						"creditsAvailable")
				val _columnIndexOfTotalCreditsOfPlan: Int = getColumnIndexOrThrow(_stmt,
						"totalCreditsOfPlan")
				val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
				val _columnIndexOfProductNameFriendly: Int = getColumnIndexOrThrow(_stmt,
						"productNameFriendly")
				val _columnIndexOfCanUpgradeProduct: Int = getColumnIndexOrThrow(_stmt,
						"canUpgradeProduct")
				val _columnIndexOfHasCrown: Int = getColumnIndexOrThrow(_stmt, "hasCrown")
				val _columnIndexOfHasLimitedCredits: Int = getColumnIndexOrThrow(_stmt,
						"hasLimitedCredits")
				val _columnIndexOfHasSubscriptions: Int = getColumnIndexOrThrow(_stmt,
						"hasSubscriptions")
				val _columnIndexOfHasUsedAiCredits: Int = getColumnIndexOrThrow(_stmt,
						"hasUsedAiCredits")
				val _columnIndexOfHasUnlimitedTools: Int = getColumnIndexOrThrow(_stmt,
						"hasUnlimitedTools")
				val _columnIndexOfIsAnonymous: Int = getColumnIndexOrThrow(_stmt, "isAnonymous")
				val _columnIndexOfIsEnterprise: Int = getColumnIndexOrThrow(_stmt, "isEnterprise")
				val _columnIndexOfIsFromCoupon: Int = getColumnIndexOrThrow(_stmt, "isFromCoupon")
				val _columnIndexOfIsOwnerTeams: Int = getColumnIndexOrThrow(_stmt, "isOwnerTeams")
				val _columnIndexOfIsRegistered: Int = getColumnIndexOrThrow(_stmt, "isRegistered")
				val _columnIndexOfIsTeams: Int = getColumnIndexOrThrow(_stmt, "isTeams")
				val _columnIndexOfIsWhitelist: Int = getColumnIndexOrThrow(_stmt, "isWhitelist")
				val _columnIndexOfNeedsDownloadsAttribution: Int = getColumnIndexOrThrow(_stmt,
						"needsDownloadsAttribution")
				val _columnIndexOfCanAccessToCheckout: Int = getColumnIndexOrThrow(_stmt,
						"canAccessToCheckout")
				val _columnIndexOfCanDownloadIconSvg: Int = getColumnIndexOrThrow(_stmt,
						"canDownloadIconSvg")
				val _columnIndexOfCanDownloadResourcePremium: Int = getColumnIndexOrThrow(_stmt,
						"canDownloadResourcePremium")
				val _columnIndexOfCanUseIA: Int = getColumnIndexOrThrow(_stmt, "canUseIA")
				// Only one step is taken, so at most the first row is read; without ORDER BY,
				// SQLite decides which row that is when several exist.
				val _result: UserEntity?
				if (_stmt.step()) {
					// The five non-null columns are read directly, with no isNull check before
					// getLong or getText.
					val _tmpId: Long
					_tmpId = _stmt.getLong(_columnIndexOfId)
					val _tmpLogin: String
					_tmpLogin = _stmt.getText(_columnIndexOfLogin)
					val _tmpEmail: String
					_tmpEmail = _stmt.getText(_columnIndexOfEmail)
					val _tmpName: String
					_tmpName = _stmt.getText(_columnIndexOfName)
					val _tmpAvatar: String
					_tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
					// Nullable columns are checked with isNull first, so SQL NULL maps back to
					// Kotlin null.
					val _tmpWalletId: String?
					if (_stmt.isNull(_columnIndexOfWalletId)) {
						_tmpWalletId = null
					} else {
						_tmpWalletId = _stmt.getText(_columnIndexOfWalletId)
					}
					val _tmpCreditsAvailable: Int?
					if (_stmt.isNull(_columnIndexOfCreditsAvailable)) {
						_tmpCreditsAvailable = null
					} else {
						// toInt keeps only the low 32 bits, so a stored 3000000000 would read back
						// as -1294967296; values written from an Int always fit.
						_tmpCreditsAvailable = _stmt.getLong(_columnIndexOfCreditsAvailable).toInt()
					}
					val _tmpTotalCreditsOfPlan: Int?
					if (_stmt.isNull(_columnIndexOfTotalCreditsOfPlan)) {
						_tmpTotalCreditsOfPlan = null
					} else {
						_tmpTotalCreditsOfPlan = _stmt.getLong(_columnIndexOfTotalCreditsOfPlan).toInt()
					}
					val _tmpStatus: String?
					if (_stmt.isNull(_columnIndexOfStatus)) {
						_tmpStatus = null
					} else {
						_tmpStatus = _stmt.getText(_columnIndexOfStatus)
					}
					val _tmpProductNameFriendly: String?
					if (_stmt.isNull(_columnIndexOfProductNameFriendly)) {
						_tmpProductNameFriendly = null
					} else {
						_tmpProductNameFriendly = _stmt.getText(_columnIndexOfProductNameFriendly)
					}
					val _tmpCanUpgradeProduct: Boolean?
					val _tmp: Int?
					if (_stmt.isNull(_columnIndexOfCanUpgradeProduct)) {
						_tmp = null
					} else {
						_tmp = _stmt.getLong(_columnIndexOfCanUpgradeProduct).toInt()
					}
					// Any non-zero value reads as true: 1 gives true, 0 gives false, 5 also gives
					// true, and NULL gives null.
					_tmpCanUpgradeProduct = _tmp?.let { it != 0 }
					val _tmpHasCrown: Boolean?
					val _tmp_1: Int?
					if (_stmt.isNull(_columnIndexOfHasCrown)) {
						_tmp_1 = null
					} else {
						_tmp_1 = _stmt.getLong(_columnIndexOfHasCrown).toInt()
					}
					_tmpHasCrown = _tmp_1?.let { it != 0 }
					val _tmpHasLimitedCredits: Boolean?
					val _tmp_2: Int?
					if (_stmt.isNull(_columnIndexOfHasLimitedCredits)) {
						_tmp_2 = null
					} else {
						_tmp_2 = _stmt.getLong(_columnIndexOfHasLimitedCredits).toInt()
					}
					_tmpHasLimitedCredits = _tmp_2?.let { it != 0 }
					val _tmpHasSubscriptions: Boolean?
					val _tmp_3: Int?
					if (_stmt.isNull(_columnIndexOfHasSubscriptions)) {
						_tmp_3 = null
					} else {
						_tmp_3 = _stmt.getLong(_columnIndexOfHasSubscriptions).toInt()
					}
					_tmpHasSubscriptions = _tmp_3?.let { it != 0 }
					val _tmpHasUsedAiCredits: Boolean?
					val _tmp_4: Int?
					if (_stmt.isNull(_columnIndexOfHasUsedAiCredits)) {
						_tmp_4 = null
					} else {
						_tmp_4 = _stmt.getLong(_columnIndexOfHasUsedAiCredits).toInt()
					}
					_tmpHasUsedAiCredits = _tmp_4?.let { it != 0 }
					val _tmpHasUnlimitedTools: Boolean?
					val _tmp_5: Int?
					if (_stmt.isNull(_columnIndexOfHasUnlimitedTools)) {
						_tmp_5 = null
					} else {
						_tmp_5 = _stmt.getLong(_columnIndexOfHasUnlimitedTools).toInt()
					}
					_tmpHasUnlimitedTools = _tmp_5?.let { it != 0 }
					val _tmpIsAnonymous: Boolean?
					val _tmp_6: Int?
					if (_stmt.isNull(_columnIndexOfIsAnonymous)) {
						_tmp_6 = null
					} else {
						_tmp_6 = _stmt.getLong(_columnIndexOfIsAnonymous).toInt()
					}
					_tmpIsAnonymous = _tmp_6?.let { it != 0 }
					val _tmpIsEnterprise: Boolean?
					val _tmp_7: Int?
					if (_stmt.isNull(_columnIndexOfIsEnterprise)) {
						_tmp_7 = null
					} else {
						_tmp_7 = _stmt.getLong(_columnIndexOfIsEnterprise).toInt()
					}
					_tmpIsEnterprise = _tmp_7?.let { it != 0 }
					val _tmpIsFromCoupon: Boolean?
					val _tmp_8: Int?
					if (_stmt.isNull(_columnIndexOfIsFromCoupon)) {
						_tmp_8 = null
					} else {
						_tmp_8 = _stmt.getLong(_columnIndexOfIsFromCoupon).toInt()
					}
					_tmpIsFromCoupon = _tmp_8?.let { it != 0 }
					val _tmpIsOwnerTeams: Boolean?
					val _tmp_9: Int?
					if (_stmt.isNull(_columnIndexOfIsOwnerTeams)) {
						_tmp_9 = null
					} else {
						_tmp_9 = _stmt.getLong(_columnIndexOfIsOwnerTeams).toInt()
					}
					_tmpIsOwnerTeams = _tmp_9?.let { it != 0 }
					val _tmpIsRegistered: Boolean?
					val _tmp_10: Int?
					if (_stmt.isNull(_columnIndexOfIsRegistered)) {
						_tmp_10 = null
					} else {
						_tmp_10 = _stmt.getLong(_columnIndexOfIsRegistered).toInt()
					}
					_tmpIsRegistered = _tmp_10?.let { it != 0 }
					val _tmpIsTeams: Boolean?
					val _tmp_11: Int?
					if (_stmt.isNull(_columnIndexOfIsTeams)) {
						_tmp_11 = null
					} else {
						_tmp_11 = _stmt.getLong(_columnIndexOfIsTeams).toInt()
					}
					_tmpIsTeams = _tmp_11?.let { it != 0 }
					val _tmpIsWhitelist: Boolean?
					val _tmp_12: Int?
					if (_stmt.isNull(_columnIndexOfIsWhitelist)) {
						_tmp_12 = null
					} else {
						_tmp_12 = _stmt.getLong(_columnIndexOfIsWhitelist).toInt()
					}
					_tmpIsWhitelist = _tmp_12?.let { it != 0 }
					val _tmpNeedsDownloadsAttribution: Boolean?
					val _tmp_13: Int?
					if (_stmt.isNull(_columnIndexOfNeedsDownloadsAttribution)) {
						_tmp_13 = null
					} else {
						_tmp_13 = _stmt.getLong(_columnIndexOfNeedsDownloadsAttribution).toInt()
					}
					_tmpNeedsDownloadsAttribution = _tmp_13?.let { it != 0 }
					val _tmpCanAccessToCheckout: Boolean?
					val _tmp_14: Int?
					if (_stmt.isNull(_columnIndexOfCanAccessToCheckout)) {
						_tmp_14 = null
					} else {
						_tmp_14 = _stmt.getLong(_columnIndexOfCanAccessToCheckout).toInt()
					}
					_tmpCanAccessToCheckout = _tmp_14?.let { it != 0 }
					val _tmpCanDownloadIconSvg: Boolean?
					val _tmp_15: Int?
					if (_stmt.isNull(_columnIndexOfCanDownloadIconSvg)) {
						_tmp_15 = null
					} else {
						_tmp_15 = _stmt.getLong(_columnIndexOfCanDownloadIconSvg).toInt()
					}
					_tmpCanDownloadIconSvg = _tmp_15?.let { it != 0 }
					val _tmpCanDownloadResourcePremium: Boolean?
					val _tmp_16: Int?
					if (_stmt.isNull(_columnIndexOfCanDownloadResourcePremium)) {
						_tmp_16 = null
					} else {
						_tmp_16 = _stmt.getLong(_columnIndexOfCanDownloadResourcePremium).toInt()
					}
					_tmpCanDownloadResourcePremium = _tmp_16?.let { it != 0 }
					val _tmpCanUseIA: Boolean?
					val _tmp_17: Int?
					if (_stmt.isNull(_columnIndexOfCanUseIA)) {
						_tmp_17 = null
					} else {
						_tmp_17 = _stmt.getLong(_columnIndexOfCanUseIA).toInt()
					}
					_tmpCanUseIA = _tmp_17?.let { it != 0 }
					// Arguments are passed by position in the same order as the INSERT column
					// list, so the constructor order and both column lists must stay aligned.
					_result = UserEntity(_tmpId,_tmpLogin,_tmpEmail,_tmpName,_tmpAvatar,_tmpWalletId,_tmpCreditsAvailable,_tmpTotalCreditsOfPlan,_tmpStatus,_tmpProductNameFriendly,_tmpCanUpgradeProduct,_tmpHasCrown,_tmpHasLimitedCredits,_tmpHasSubscriptions,_tmpHasUsedAiCredits,_tmpHasUnlimitedTools,_tmpIsAnonymous,_tmpIsEnterprise,_tmpIsFromCoupon,_tmpIsOwnerTeams,_tmpIsRegistered,_tmpIsTeams,_tmpIsWhitelist,_tmpNeedsDownloadsAttribution,_tmpCanAccessToCheckout,_tmpCanDownloadIconSvg,_tmpCanDownloadResourcePremium,_tmpCanUseIA)
				} else {
					// An empty table emits null rather than ending the Flow.
					_result = null
				}
				_result
			} finally {
				// Closing in finally releases the statement even when a column lookup or read
				// throws; each re-run prepares a new one.
				_stmt.close()
			}
		}
	}

	/**
	 * Read-only and outside a transaction; LIMIT 1 returns one id, which without ORDER BY is
	 * whichever row SQLite yields first, or null when no users exist.
	 */
	override suspend fun getUserId(): Long? = performSuspending(__db, true, false) { _connection ->
		val _sql: String = "SELECT id FROM users LIMIT 1"
		val _stmt: SQLiteStatement = _connection.prepare(_sql)
		try {
			val _result: Long?
			if (_stmt.step()) {
				// Index 0 is id, the only selected column.
				_result = _stmt.getLong(0)
			} else {
				_result = null
			}
			_result
		} finally {
			_stmt.close()
		}
	}

	/**
	 * Counts every row in users, read-only and outside a transaction.
	 */
	override suspend fun getUserCount(): Int = performSuspending(__db, true, false) { _connection ->
		val _sql: String = "SELECT COUNT(*) FROM users"
		val _stmt: SQLiteStatement = _connection.prepare(_sql)
		try {
			val _result: Int
			// COUNT(*) with no GROUP BY yields exactly one row, so step succeeds even on an empty
			// table and the count read there is 0, the same value the else branch gives.
			if (_stmt.step()) {
				_result = _stmt.getLong(0).toInt()
			} else {
				_result = 0
			}
			_result
		} finally {
			_stmt.close()
		}
	}

	/**
	 * Runs writable inside a transaction through the INSERT OR REPLACE adapter, so a user not yet
	 * stored is inserted rather than skipped; the result is the rowid of the written row narrowed
	 * to Int, not a count of changed rows.
	 */
	override suspend fun updateUser(user: UserEntity): Int = performSuspending(__db, false, true) {
			_connection ->
		var _result: Int = __insertAdapterOfUserEntity.insertAndReturnId(_connection, user).toInt()
		_result
	}

	/**
	 * Runs the interface's default upsertUser body inside one transaction, so whatever database
	 * work it does commits or rolls back as a unit.
	 */
	override suspend fun upsertUser(user: UserEntity): Unit = performInTransactionSuspending(__db) {
		super@UserDaoImpl.upsertUser(user)
	}

	/**
	 * Removes every row in users inside a writable transaction; because users changes, an active
	 * getAllUsers Flow re-queries and emits null.
	 */
	override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
		val _sql: String = "DELETE FROM users"
		val _stmt: SQLiteStatement = _connection.prepare(_sql)
		try {
			// One step executes the DELETE, which returns no rows.
			_stmt.step()
		} finally {
			_stmt.close()
		}
	}
}
