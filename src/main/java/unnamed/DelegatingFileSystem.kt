/*
 * Wraps another FileSystemBase and passes most calls straight through to it. Three calls add
 * behaviour on the way. list returns a ListUtils-sorted copy of the delegate's result.
 * metadataOrNull rebuilds the metadata when it carries a symlink target. sink first creates any
 * missing parent directories through this wrapper's own createDirectory.
 */
package unnamed

import java.io.IOException

/**
 * A [FileSystemBase] that forwards every operation to [delegate].
 */
class DelegatingFileSystem(val delegate: FileSystemBase) : FileSystemBase() {
    @Throws(IOException::class)
    override fun appendingSink(path: Path): BufferSink {
        return delegate.appendingSink(path)
    }

    @Throws(IOException::class)
    override fun atomicMove(source: Path, target: Path) {
        delegate.atomicMove(source, target)
    }

    @Throws(IOException::class)
    override fun createDirectory(path: Path) {
        delegate.createDirectory(path)
    }

    @Throws(IOException::class)
    override fun delete(path: Path) {
        delegate.delete(path)
    }

    @Throws(IOException::class)
    override fun list(path: Path): List<Path> {
        // The delegate's list is copied into a mutable list before sorting, so the delegate's own
        // list is never reordered.
        val paths = delegate.list(path).toMutableList()
        ListUtils.sort(paths)
        return paths
    }

    @Throws(IOException::class)
    override fun metadataOrNull(path: Path): FileMetadata? {
        val metadata = delegate.metadataOrNull(path) ?: return null
        // Metadata without a symlink target is returned as the delegate gave it. Otherwise a new
        // FileMetadata is built from the same fields.
        if (metadata.symlinkTarget == null) return metadata
        return FileMetadata(
            metadata.isRegularFile,
            metadata.isDirectory,
            metadata.symlinkTarget,
            metadata.size,
            metadata.createdAtMillis,
            metadata.lastModifiedAtMillis,
            metadata.lastAccessedAtMillis,
            metadata.extras
        )
    }

    @Throws(IOException::class)
    override fun openReadOnly(path: Path): FileHandle {
        return delegate.openReadOnly(path)
    }

    @Throws(IOException::class)
    override fun sink(file: Path): BufferSink {
        // Create the missing parent directories, starting from the one closest to an existing ancestor.
        var current = file.parent
        // A file with no parent skips directory creation entirely.
        if (current != null) {
            val toCreate = ArrayDeque<Path>()

            while (current != null) {
                // The walk stops at the first ancestor that exists, so only the missing tail of
                // the path gets created.
                if (exists(current)) {
                    break
                }
                // addFirst puts outer directories in front. With /a existing and file /a/b/c/f,
                // toCreate becomes [/a/b, /a/b/c], so each parent exists before its child is
                // created.
                toCreate.addFirst(current)
                current = current.parent
            }

            for (path in toCreate) {
                createDirectory(path)
            }
        }

        return delegate.sink(file)
    }

    @Throws(IOException::class)
    override fun source(file: Path): StreamSource {
        return delegate.source(file)
    }

    override fun toString(): String {
        return "${this::class.simpleName}($delegate)"
    }
}
