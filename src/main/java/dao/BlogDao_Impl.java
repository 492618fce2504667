// Written from its callers: BlogDatabase_Impl builds it with the database (no DAO member is called).
package dao;

import androidx.room.RoomDatabase;

public final class BlogDao_Impl implements BlogDao {
    public BlogDao_Impl(RoomDatabase db) {
    }
}
