/*
 * Holds one folder's fields as a parcelable adapter item. The adapter identity is the reference
 * string, and content() copies the fields into a FolderContent whose equality covers every field
 * except showOptionsButton. toFolderItem turns it back into a CreationItem without the two display
 * flags. writeToParcel and CREATOR must keep the same field order, because the parcel stores
 * values without names.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * View model for FolderView, wrapped into a data class
 */
data class FolderView(
    val id: Long,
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
    val type: CreationFolder,
    val shared: Boolean,
    val isSelected: Boolean,
    val showOptionsButton: Boolean,
) : Parcelable, DelegateAdapterItem {

    /**
     * Value holder returned by content(). It is declared inner, so each instance keeps a reference
     * to its FolderView, but equals and hashCode look only at the fields listed here.
     */
    inner class FolderContent(
        val folderId: Long,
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
        val type: CreationFolder,
        val shared: Boolean,
        val isSelected: Boolean,
    ) {
        /**
         * Checks the exact class first, then compares each field in turn and returns false at the
         * first mismatch; nullable fields compare equal when both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as FolderContent
            if (folderId != other.folderId) return false
            if (name != other.name) return false
            if (reference != other.reference) return false
            if (userId != other.userId) return false
            if (parentId != other.parentId) return false
            if (parentReference != other.parentReference) return false
            if (createdAt != other.createdAt) return false
            if (updatedAt != other.updatedAt) return false
            if (deletedAt != other.deletedAt) return false
            if (isPublic != other.isPublic) return false
            if (totalFiles != other.totalFiles) return false
            if (totalFolders != other.totalFolders) return false
            if (type != other.type) return false
            if (shared != other.shared) return false
            return isSelected == other.isSelected
        }

        /**
         * Folds with a multiplier of 31 over the same fields that equals uses, so equal contents
         * hash alike, and null fields add 0. For example, folderId 5 gives 5, and the next step is
         * 31 * 5 + name.hashCode().
         */
        override fun hashCode(): Int {
            var result = folderId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + reference.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + (parentId?.hashCode() ?: 0)
            result = 31 * result + (parentReference?.hashCode() ?: 0)
            result = 31 * result + createdAt.hashCode()
            result = 31 * result + updatedAt.hashCode()
            result = 31 * result + (deletedAt?.hashCode() ?: 0)
            result = 31 * result + isPublic.hashCode()
            result = 31 * result + totalFiles
            result = 31 * result + totalFolders
            result = 31 * result + type.hashCode()
            result = 31 * result + shared.hashCode()
            result = 31 * result + isSelected.hashCode()
            return result
        }
    }

    /**
     * The identity is the reference string rather than the numeric id, so two items with the same
     * reference return equal ids.
     */
    override fun id(): Any = reference

    override fun content(): Any = FolderContent(
        folderId = id,
        name = name,
        reference = reference,
        userId = userId,
        parentId = parentId,
        parentReference = parentReference,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        isPublic = isPublic,
        totalFiles = totalFiles,
        totalFolders = totalFolders,
        type = type,
        shared = shared,
        isSelected = isSelected,
    )

    override fun accessibilityLabel(): String = "Folder: $name"

    /**
     * Copies the stored folder fields; isSelected and showOptionsButton exist only on this view
     * model and are dropped.
     */
    fun toFolderItem(): CreationItem {
        return CreationItem(
            id = id,
            name = name,
            reference = reference,
            userId = userId,
            parentId = parentId,
            parentReference = parentReference,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt,
            isPublic = isPublic,
            totalFiles = totalFiles,
            totalFolders = totalFolders,
            type = type,
            shared = shared,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in a fixed order that createFromParcel reads back one for one. Adding,
     * removing or reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(reference)
        dest.writeLong(userId)
        // parentId is written as a presence flag followed by the value: 7 writes 1 and then 7,
        // while null writes only 0, which the read's readInt() == 0 test expects.
        if (parentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(parentId)
        }
        dest.writeString(parentReference)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeString(deletedAt)
        // Booleans are written as 1 or 0 and read back with != 0.
        dest.writeInt(if (isPublic) 1 else 0)
        dest.writeInt(totalFiles)
        dest.writeInt(totalFolders)
        // The enum is stored by its name and rebuilt with valueOf, which throws
        // IllegalArgumentException if no constant has that name.
        dest.writeString(type.name)
        dest.writeInt(if (shared) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (showOptionsButton) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FolderView> {
        /**
         * Reads in the same order as writeToParcel. The !! reads assume the non-null string fields
         * were written non-null, and they throw NullPointerException otherwise.
         */
        override fun createFromParcel(parcel: Parcel): FolderView {
            return FolderView(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                reference = parcel.readString()!!,
                userId = parcel.readLong(),
                parentId = if (parcel.readInt() == 0) null else parcel.readLong(),
                parentReference = parcel.readString(),
                createdAt = parcel.readString()!!,
                updatedAt = parcel.readString()!!,
                deletedAt = parcel.readString(),
                isPublic = parcel.readInt() != 0,
                totalFiles = parcel.readInt(),
                totalFolders = parcel.readInt(),
                type = CreationFolder.valueOf(parcel.readString()!!),
                shared = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0,
                showOptionsButton = parcel.readInt() != 0,
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<FolderView?> {
            return arrayOfNulls(size)
        }
    }
}
