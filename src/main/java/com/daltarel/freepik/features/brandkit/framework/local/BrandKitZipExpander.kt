/*
 * Extracts a zip stream one entry at a time into destDir and returns an ArchiveEntry for each
 * ordinary file it writes. An entry that MimeTypes.isArchive flags is saved as a temporary
 * nested-N.zip, expanded by a recursive call into a nested-N subfolder, then deleted. A single
 * ExpansionState is passed through every level, so the entry and byte limits apply to the whole
 * tree. Going past a size limit aborts the whole run with ZipTooLargeException.
 */
package com.daltarel.freepik.features.brandkit.framework.local

import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import unnamed.ArchiveEntry
import unnamed.MimeTypes

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

// Unzips an archive into files and expands nested zips recursively, so every file inside it,
// however deeply nested, ends up in one flat list.
object BrandKitZipExpander {

    // Limits: nesting depth 3, 200 entries, 50 MiB per entry, 200 MiB across the whole archive tree.
    fun expandZip(stream: FileInputStream, destDir: File, depth: Int, state: ExpansionState): List<ArchiveEntry> {
        // If the top-level call starts at depth 0, levels 0 to 2 are read. An archive found at
        // level 2 is still written, but its recursive call returns an empty list and the file is
        // then deleted.
        if (depth >= 3) return emptyList()
        destDir.mkdirs()
        val out = mutableListOf<ArchiveEntry>()

        ZipInputStream(stream).use { zipInput ->
            var entry = zipInput.nextEntry
            while (entry != null) {
                // The count lives in the shared state, so entries read from nested archives also
                // use up the 200.
                if (state.entryCount >= 200) break
                if (!entry.isDirectory) {
                    val path = entry.name
                    if (!path.startsWith("__MACOSX")) {
                        val baseName = path.substringAfterLast('/')
                        // Skips hidden names such as .DS_Store, names starting with an underscore,
                        // and paths that end in a slash.
                        if (baseName.isNotEmpty() && !baseName.startsWith(".") && !baseName.startsWith("_")) {
                            // The declared size is only a first check, because ZipEntry reports -1
                            // when the size is unknown. The copy loop below enforces the limits on
                            // the bytes actually inflated.
                            if (entry.size > 52_428_800L) {
                                throw ZipTooLargeException()
                            }
                            val leaf = path.substringAfterLast('/')
                            state.entryCount += 1
                            val isNested = MimeTypes.isArchive(leaf, null)
                            // A nested archive gets a counter-based name that matches the nested-N
                            // folder it is expanded into.
                            val dest = uniqueFile(destDir, if (isNested) "nested-${state.entryCount}.zip" else leaf)
                            var entryBytes = 0L
                            SentryFileOutputStream.Factory.create(FileOutputStream(dest), dest).use { sink ->
                                val buffer = ByteArray(64 * 1024)
                                while (true) {
                                    val read = zipInput.read(buffer)
                                    if (read < 0) break
                                    entryBytes += read
                                    state.byteCount += read
                                    if (entryBytes > 52_428_800L ||
                                        state.byteCount > 209_715_200L
                                    ) {
                                        throw ZipTooLargeException()
                                    }
                                    sink.write(buffer, 0, read)
                                }
                            }
                            if (!MimeTypes.isArchive(leaf, null)) {
                                out.add(ArchiveEntry(dest, leaf, MimeTypes.getMimeType(leaf, null), dest.length()))
                            } else {
                                SentryFileInputStream.Factory.create(FileInputStream(dest), dest).use { nestedStream ->
                                    out.addAll(
                                        expandZip(
                                            nestedStream, File(destDir, "nested-${state.entryCount}"),
                                            depth + 1, state,
                                        ),
                                    )
                                }
                                dest.delete()
                            }
                        }
                    }
                }
                // Discards any unread data from skipped entries before moving on.
                zipInput.closeEntry()
                entry = zipInput.nextEntry
            }
        }
        return out
    }

    /**
     * Inserts -1, -2 and so on before the extension until the name is free. With logo.png and
     * logo-1.png present it returns logo-2.png. A name without a dot gets the suffix at its end.
     */
    fun uniqueFile(dir: File, name: String): File {
        var candidate = File(dir, name)
        var suffix = 1
        while (candidate.exists()) {
            val ext = name.substringAfterLast('.', missingDelimiterValue = "")
            val ext2 = if (ext.isNotEmpty()) {
                ".$ext"
            } else {
                ""
            }
            val base = name.substringBeforeLast('.')
            candidate = File(dir, "$base-$suffix$ext2")
            suffix += 1
        }
        return candidate
    }

    class ExpansionState {
        var entryCount: Int = 0
        var byteCount: Long = 0
    }

    /**
     * Extends IOException, so callers that catch IOException also catch a size-limit abort.
     */
    class ZipTooLargeException : IOException("Zip inflates past the intake ceiling")
}
