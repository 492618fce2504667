// Written from its callers: BgRemoverDataBase_Impl builds it with the database (no DAO member is called).
package dao;

import androidx.room.RoomDatabase;

public final class BgRemoverDao_Impl implements BgRemoverDao {
    public BgRemoverDao_Impl(RoomDatabase db) {
    }
}
