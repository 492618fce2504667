package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One collected resource, stored by id alone. */
@Entity(tableName = "user_resources_collected_table")
data class UserResourceEntity(
    @PrimaryKey val id: Int,
)
