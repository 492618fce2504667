package unnamed

import com.daltarel.freepik.features.collections.framework.local.room.ResourcesUserCollectedDatabase_Impl

class UserResourcesCollectedOpenHelperDelegate(
    @JvmField val database: ResourcesUserCollectedDatabase_Impl,
) : h6a(1, "25b80349b0ad3995ee182662005c9abd", "0a039a9ef59e480f2e9a6696424d8029") {
    override fun a(connection: a8a) {
        // The table's only column, id, is also its primary key.
        lg9.f(connection, "CREATE TABLE IF NOT EXISTS `user_resources_collected_table` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        lg9.f(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 stores the identity hash, the same value as the first hash passed to the
        // superclass.
        lg9.f(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25b80349b0ad3995ee182662005c9abd')")
    }

    override fun b(connection: a8a) {
        // Only the data table is dropped; room_master_table stays.
        lg9.f(connection, "DROP TABLE IF EXISTS `user_resources_collected_table`")
    }

    override fun c(connection: a8a) {
    }

    override fun d(connection: a8a) {
        database.m(connection)
    }

    override fun e(connection: a8a) {
    }

    override fun f(connection: a8a) {
        b13.a(connection)
    }

    override fun g(connection: a8a): h6a.a {
        val _columnsUserResourcesCollectedTable = LinkedHashMap<String, dpb.a>()
        // Expected schema: the single column id, type INTEGER, not null.
        _columnsUserResourcesCollectedTable["id"] = dpb.a(1, "id", "INTEGER", null, true, 1)
        val _infoUserResourcesCollectedTable = dpb("user_resources_collected_table", _columnsUserResourcesCollectedTable, LinkedHashSet(), LinkedHashSet())
        val _existingUserResourcesCollectedTable = dpb.b.a(connection, "user_resources_collected_table")
        // On mismatch, validation fails with both the expected and the found table description in
        // the message.
        if (!_infoUserResourcesCollectedTable.equals(_existingUserResourcesCollectedTable)) {
            return h6a.a(false, "user_resources_collected_table(com.daltarel.freepik.data.local.entities.UserResourceCollectedEntity).\n" +
                    " Expected:\n" + _infoUserResourcesCollectedTable + "\n" +
                    " Found:\n" + _existingUserResourcesCollectedTable)
        }
        return h6a.a(true, null)
    }
}
