package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "selected_folder")
data class SelectedFolderEntity(
    @PrimaryKey val id: Long,
    val name: String,
    val reference: String,
    val userId: Long,
    val parentId: Long?,
    val parentReference: String?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val isPublic: Boolean,
    val totalFiles: Int,
    val totalFolders: Int,
    val type: String,
    val shared : Boolean

){
    fun toDomainModel(): FolderItem {
        // valueOf needs the exact name of a ProjectType constant and throws
        // IllegalArgumentException for any other stored text.
        return FolderItem(
            id = this.id,
            name = this.name,
            reference = this.reference,
            userId = this.userId,
            parentId = this.parentId,
            parentReference = this.parentReference,
            createdAt = this.createdAt,
            updatedAt = this.updatedAt,
            deletedAt = this.deletedAt,
            isPublic = this.isPublic,
            totalFiles = this.totalFiles,
            totalFolders = this.totalFolders,
            type = ProjectType.valueOf(this.type),
            shared = this.shared
        )
    }
}
