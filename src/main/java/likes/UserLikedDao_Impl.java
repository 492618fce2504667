// Written from its callers: ResourcesUserLikedDatabase_Impl builds it with the database (no DAO member is called).
package likes;

import androidx.room.RoomDatabase;

public final class UserLikedDao_Impl implements UserLikedDao {
    public UserLikedDao_Impl(RoomDatabase db) {
    }
}
