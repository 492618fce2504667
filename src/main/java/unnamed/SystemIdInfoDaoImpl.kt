/*
 * Exposes SystemIdInfo storage through ItemResolver, with every call running as a blocking
 * database operation through DatabaseExecutor.performBlocking. Writes pass the flags false, true
 * and reads pass true, false.
 */
package unnamed

public class SystemIdInfoDaoImpl(
  __db: LocalDatabase,
) : ItemResolver {
  public val __db: LocalDatabase =
      __db

  public val __insertionAdapterOfSystemIdInfo: AbstractRowEncoder<SystemIdInfo> =
      SystemIdInfoInsertAdapter()

  override fun submit(id: SystemIdInfo): Unit {
    // The callable receives this DAO along with the entity.
    DatabaseExecutor.performBlocking(__db, false, true, SystemIdInfoSubmitCallable(this, id))
  }

  override fun remove(workSpecId: String): Unit {
    DatabaseExecutor.performBlocking(__db, false, true, SystemIdRemoveCallable(workSpecId))
  }

  override fun resolve(stateName: Int, key: String): SystemIdInfo? {
    // The query takes the key first, then stateName.
    return DatabaseExecutor.performBlocking(__db, true, false, SystemIdInfoQuery(key, stateName))
  }

  override fun names(): List<String> {
    return DatabaseExecutor.performBlocking(__db, true, false, SystemIdNamesCallable())
  }
}
