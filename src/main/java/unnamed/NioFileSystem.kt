/*
 * Implements file operations on java.nio. move does an atomic, replacing move and turns a missing
 * source into FileNotFoundException. metadata reads basic attributes without following links and
 * returns null when any FileSystemException occurs, such as for a missing path. It then gathers
 * the type flags, the symlink target, the size and three timestamps. parseFileTime turns each
 * FileTime into milliseconds, with zero meaning absent.
 */
package unnamed

import java.io.FileNotFoundException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

class NioFileSystem : FileSystem() {
    override fun move(source: FilePath, target: FilePath) {
        try {
            java.nio.file.Files.move(
                Paths.get(source.path.asString(), *emptyArray<String>()),
                Paths.get(target.path.asString(), *emptyArray<String>()),
                java.nio.file.StandardCopyOption.ATOMIC_MOVE,
                java.nio.file.StandardCopyOption.REPLACE_EXISTING,
            )
        } catch (e: NoSuchFileException) {
            val message = e.message
            // The NIO message is kept as is, so callers see the same path text under a java.io
            // exception type.
            throw FileNotFoundException(message)
        } catch (e: UnsupportedOperationException) {
            throwIOException("atomic move not supported")
        }

    }

    override fun metadata(source: FilePath): FileMetadata? {
        val path = Paths.get(source.path.asString(), *emptyArray<String>())

        val basicMetadata: BasicFileAttributes
        try {
            basicMetadata =
                Files.readAttributes(path,
                    BasicFileAttributes::class.java,
                    LinkOption.NOFOLLOW_LINKS)
        } catch (e: FileSystemException) {
            // NoSuchFileException and AccessDeniedException are both FileSystemExceptions, so a
            // missing or unreadable path yields null rather than an exception.
            return null as FileMetadata?
        }

        val symlinkTarget: Path?
        if (basicMetadata.isSymbolicLink) {
            // The target is read only for links. Because attributes were read with NOFOLLOW_LINKS,
            // a link reports itself here rather than its target.
            symlinkTarget = Files.readSymbolicLink(path)
        } else {
            symlinkTarget = null
        }

        val isRegularFile = basicMetadata.isRegularFile
        val isDirectory = basicMetadata.isDirectory
        val symlink: FilePath?
        if (symlinkTarget != null) {
            val targetString = symlinkTarget.toString()
            symlink = FilePath.fromString(targetString)
        } else {
            symlink = null
        }

        val size = basicMetadata.size()
        val creationTime = basicMetadata.creationTime()
        val createdAt: Long?
        if (creationTime != null) {
            createdAt = parseFileTime(creationTime)
        } else {
            createdAt = null
        }

        val lastModifiedTime = basicMetadata.lastModifiedTime()
        // Stays null unless the attributes report an access time that is not zero.
        var lastAccessedAt: Long? = null

        val lastModifiedAt: Long?
        if (lastModifiedTime != null) {
            lastModifiedAt = parseFileTime(lastModifiedTime)
        } else {
            lastModifiedAt = null
        }

        val lastAccessTime = basicMetadata.lastAccessTime()
        if (lastAccessTime != null) {
            lastAccessedAt = parseFileTime(lastAccessTime)
        }
        return FileMetadata (
            isRegularFile,
            isDirectory,
            symlink,
           size,
           createdAt,
           lastModifiedAt,
            lastAccessedAt
        )
    }

    override fun toString(): String {
        return "NioSystemFileSystem"
    }

    companion object {
        // A zero timestamp means the value is not available.
        @JvmStatic
        fun parseFileTime(time: FileTime): Long? {
            // A FileTime of zero milliseconds becomes null, while 1500 ms is returned as 1500.
            val millis = time.toMillis()
            val result = if (millis != 0L) millis else null
            return result
        }
    }
}
