/*
 * Exposes class-loader resources as a read-only file system, and every write operation throws
 * IOException. Paths are made relative to the root and looked up under each search root in turn.
 * list merges the children from all roots that can list the directory, while metadataOrNull and
 * openReadOnly use the first root that answers. source reads straight through the class loader's
 * resource URL, and ClassFileFilter hides .class files from every read.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import java.net.JarURLConnection

/** A [FileSystemBase] that reads resources through a [ClassLoader]. */
class ClassLoaderFileSystem(
    val classLoader: ClassLoader,
) : FileSystemBase() {
    val delegate: FileSystemBase = FileSystemBase.SYSTEM
    /**
     * Built lazily on first use by SearchRootsLoader, each pair is a file system and the base
     * directory that resources are resolved under.
     */
    val searchRoots: List<Pair2<FileSystemBase, FsPath>> by lazy(SearchRootsLoader(this))

    @Throws(IOException::class)
    override fun appendingSink(file: FsPath): BufferSink {
        throw IOException("$this is read-only")
    }

    @Throws(IOException::class)
    override fun atomicMove(source: FsPath, target: FsPath) {
        throw IOException("$this is read-only")
    }

    @Throws(IOException::class)
    override fun createDirectory(dir: FsPath) {
        throw IOException("$this is read-only")
    }

    @Throws(IOException::class)
    override fun delete(path: FsPath) {
        throw IOException("$this is read-only")
    }

    @Throws(FileNotFoundException::class)
    override fun list(dir: FsPath): List<FsPath> {
        // The path is resolved against the root, then made relative, so "/img/x" becomes "img/x"
        // and can be appended to each root's base.
        val canonicalDirPath = PathUtils.resolve(ROOT_PATH, dir, true).relativeTo(ROOT_PATH).bytes.utf8()
        val paths = LinkedHashSet<FsPath>()
        var found = false

        for ((fileSystem, base) in searchRoots) {
            try {
                // A root that cannot list the directory throws IOException, which is swallowed so
                // the remaining roots are still tried.
                fileSystem.list(base.resolve(canonicalDirPath))
                    .filter { ClassFileFilter.keepPath(it) }
                    .map { child ->
                        ROOT_PATH.resolve(
                            child.bytes.utf8().removePrefix(base.bytes.utf8()).replace('\\', '/'),
                        )
                    }.toCollection(paths)
                found = true
            } catch (_: IOException) {
            }
        }

        // Fails only when no root could list the directory; an empty listing from one root still
        // counts as found.
        if (!found) throw FileNotFoundException("file not found: $dir")

        return paths.toList()
    }

    @Throws(IOException::class)
    override fun metadataOrNull(path: FsPath): FsMetadata? {
        if (!ClassFileFilter.keepPath(path)) return null
        val canonicalDirPath = PathUtils.resolve(ROOT_PATH, path, true).relativeTo(ROOT_PATH).bytes.utf8()
        for ((fileSystem, base) in searchRoots) {
            // Roots are checked in order and the first non-null metadata wins; IOExceptions here
            // are not caught.
            val metadata = fileSystem.metadataOrNull(base.resolve(canonicalDirPath))
            if (metadata != null) return metadata
        }
        return null
    }

    @Throws(IOException::class)
    override fun openReadOnly(file: FsPath): FsFileHandle {
        if (!ClassFileFilter.keepPath(file)) throw FileNotFoundException("file not found: $file")
        val canonicalDirPath = PathUtils.resolve(ROOT_PATH, file, true).relativeTo(ROOT_PATH).bytes.utf8()
        for ((fileSystem, base) in searchRoots) {
            try {
                // Only FileNotFoundException moves on to the next root; any other IOException
                // reaches the caller.
                return fileSystem.openReadOnly(base.resolve(canonicalDirPath))
            } catch (_: FileNotFoundException) {
            }
        }
        throw FileNotFoundException("file not found: $file")
    }

    @Throws(IOException::class)
    override fun sink(file: FsPath): BufferSink {
        throw IOException("$this is read-only")
    }

    @Throws(IOException::class)
    override fun source(file: FsPath): ByteInput {
        if (!ClassFileFilter.keepPath(file)) throw FileNotFoundException("file not found: $file")
        val canonicalDirPath = PathUtils.resolve(ROOT_PATH, file, false).relativeTo(ROOT_PATH).bytes.utf8()
        // Unlike the other reads, this ignores searchRoots and asks the class loader for the
        // resource by its relative name.
        val resourceUrl = classLoader.getResource(canonicalDirPath)
        if (resourceUrl != null) {
            val urlConnection = resourceUrl.openConnection()
            if (urlConnection is JarURLConnection) {
                // With caches disabled, the connection opens its own jar file instead of a shared
                // cached one.
                urlConnection.useCaches = false
            }
            return urlConnection.getInputStream().source()
        }
        throw FileNotFoundException("file not found: $file")
    }

    /** Keeps every path whose file name does not end in `.class`. */
    object ClassFileFilter {
        /**
         * Takes the segment after the last slash, or after the last backslash if there is no
         * slash; a rooted two-byte path with no separator yields an empty name. For example,
         * "/a/B.Class" gives "B.Class", which is dropped because the suffix test ignores case.
         */
        fun keepPath(path: FsPath): Boolean {
            var fileName = path.bytes
            var lastSlashIndex = fileName.lastIndexOf(PathUtils.SLASH)
            if (lastSlashIndex == -1) {
                lastSlashIndex = path.bytes.lastIndexOf(PathUtils.BACKSLASH)
            }
            if (lastSlashIndex != -1) {
                fileName = fileName.substring(lastSlashIndex + 1)
            } else if (path.root() != null && fileName.size() == 2) {
                fileName = ByteSeq.EMPTY
            }
            return !fileName.utf8().endsWith(".class", ignoreCase = true)
        }
    }

    companion object {
        val ROOT_PATH = FsPath.get("/")
    }
}
