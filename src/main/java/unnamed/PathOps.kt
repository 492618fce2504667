package unnamed

import unnamed.ByteString.Companion.encodeUtf8

object PathOps {
    @JvmField val SLASH = "/".encodeUtf8()
    @JvmField val BACKSLASH = "\\".encodeUtf8()
    @JvmField val ANY_SLASH = "/\\".encodeUtf8()
    @JvmField val DOT = ".".encodeUtf8()
    @JvmField val DOT_DOT = "..".encodeUtf8()

    @JvmStatic
    fun resolve(base: Path, child: Path, normalize: Boolean): Path {
        // A child with a root prefix, or with its root already set, replaces the base entirely, so
        // resolving "/b" against "a" yields "/b".
        if (getRootLength(child) != -1 || child.root != null) {
            return child
        }

        // Separator precedence is the base's own separator, then the child's, then the platform
        // default, so "a\\b" plus "c" is joined with a backslash.
        var directorySeparator = getDirectorySeparatorOf(base)
        if (directorySeparator == null) {
            directorySeparator = getDirectorySeparatorOf(child)
            if (directorySeparator == null) {
                directorySeparator = separatorForString(Path.DIRECTORY_SEPARATOR)
            }
        }

        val resultBuffer = Buffer2()
        resultBuffer.writeByteString(base.bytes)
        // An empty base gets no separator, so "" plus "c" stays relative instead of becoming "/c".
        if (resultBuffer.size > 0) {
            resultBuffer.writeByteString(directorySeparator)
        }
        resultBuffer.writeByteString(child.bytes)

        return normalizeSegments(resultBuffer, normalize)
    }

    @JvmStatic
    fun getDirectorySeparatorOf(path: Path): ByteString? {
        return when {
            path.bytes.indexOf(SLASH) != -1 -> SLASH
            path.bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
            else -> null
        }
    }

    /**
     * Returns how many bytes the root of [path] takes: 1 for a leading '/' or '\', the length of
     * the host part for UNC paths starting with '\\', 3 for a drive such as `C:\`, or -1 if this
     * is a relative path without a root prefix.
     */
    @JvmStatic
    fun getRootLength(path: Path): Int {
        val bytes = path.bytes
        return when {
            // Examples: "\\\\host\\share" gives 6, the index of the backslash after "host".
            // "C:\\x" gives 3. "C:x" gives -1, since byte 2 must be a backslash.
            bytes.size == 0 -> -1
            // The first slash of an absolute Unix (/home) or Windows (\\UNC, \Windows) path.
            bytes[0] == 47.toByte() || bytes[0] == 92.toByte() -> {
                // Absolute UNC paths \\hostname\volume\file.txt.
                if (bytes[0] == 92.toByte() && bytes.size > 2 && bytes[1] == 92.toByte()) {
                    // The root ends at the next backslash; without one the whole path is the hostname.
                    val uncRootEndIndex = bytes.indexOf(BACKSLASH, 2)
                    if (uncRootEndIndex == -1) bytes.size else uncRootEndIndex
                } else {
                    // An absolute Unix '/' or Windows '\' path.
                    1
                }
            }

            // Absolute Windows path with a drive such as C:\.
            bytes.size > 2 && bytes[1] == 58.toByte() && (bytes[2] == 92.toByte()) -> {
                val c = bytes[0].toInt().toChar()
                when {
                    c in 'a'..'z' -> 3
                    c in 'A'..'Z' -> 3
                    else -> -1
                }
            }

            else -> -1 // A relative path.
        }
    }

    @JvmStatic
    fun normalizeSegments(bytes: Buffer2, removeRedundantSlashes: Boolean): Path {
        var directorySeparator: ByteString? = null
        val result = Buffer2()

        // Consume the leading separators; the first one decides the separator.
        var rootLength = 0
        while (true) {
            // Every leading '/' or '\' is consumed here, so the segment loop below never sees the
            // root.
            if (!bytes.rangeEquals(0, SLASH) && !bytes.rangeEquals(0, BACKSLASH)) break
            val separatorByte = bytes.readByte()
            if (directorySeparator == null) {
                directorySeparator = separatorForByte(separatorByte)
            }
            rootLength++
        }

        // Two or more leading backslashes form a UNC root.
        val hasUperRoot = rootLength >= 2 && directorySeparator == BACKSLASH
        if (hasUperRoot) {
            result.writeByteString(directorySeparator!!)
            result.writeByteString(directorySeparator)
        } else if (rootLength > 0) {
            result.writeByteString(directorySeparator!!)
        } else {
            // Handle the one non-leading root case 'C:\'.
            val nextSlash = bytes.indexOfAnyBytes(ANY_SLASH)
            if (directorySeparator == null) {
                directorySeparator =
                    if (nextSlash == -1L) {
                        separatorForString(Path.DIRECTORY_SEPARATOR)
                    } else {
                        separatorForByte(bytes[nextSlash])
                    }
            }
            // For a drive prefix, "C:\\x" copies "C:\\" (3 bytes) into result, while "C:x" copies
            // only "C:". When the first separator is '/', "C:/x" is not treated as a drive and
            // "C:" stays an ordinary segment.
            if (directorySeparator == BACKSLASH && bytes.size >= 2 && bytes[1] == 58.toByte()) {
                val volumeLetter = bytes[0].toInt().toChar()
                when {
                    volumeLetter in 'a'..'z' -> {
                        when (nextSlash) {
                            2L -> result.write(bytes, 3)
                            else -> result.write(bytes, 2)
                        }
                    }
                    volumeLetter in 'A'..'Z' -> {
                        when (nextSlash) {
                            2L -> result.write(bytes, 3)
                            else -> result.write(bytes, 2)
                        }
                    }
                }
            }
        }

        // Anything written to result so far is a root, so a non-empty result marks the path
        // absolute and ".." cannot climb above it.
        val isAbsolute = result.size > 0

        val segments = mutableListOf<ByteString>()
        while (!bytes.exhausted()) {
            val nextSlash = bytes.indexOfAnyBytes(ANY_SLASH)
            val segment = if (nextSlash == -1L) {
                bytes.readByteString(bytes.size)
            } else {
                bytes.readByteString(nextSlash).also {
                    bytes.readByte() // discard trailing slash.
                }
            }

            when {
                segment == DOT_DOT -> {
                    when {
                        // For example, "/../a" normalizes to "/a".
                        isAbsolute && segments.isEmpty() -> {
                            // it's absolute and there's nothing before our .. so ignore it.
                        }

                        // When normalizing, "a/../b" becomes "b". Without normalization, or when
                        // the previous segment is itself "..", the ".." is kept, so "../../a"
                        // keeps both.
                        removeRedundantSlashes &&
                                (isAbsolute || segments.isNotEmpty() && segments.last() != DOT_DOT) -> {
                            // With a UNC root, "\\\\host\\.." keeps "host", because the first
                            // segment is never popped.
                            if (hasUperRoot && segments.size == 1) {
                                continue // don't remove the only segment after a UNC root.
                            }
                            segments.removeLast()
                        }
                        else -> segments.add(segment)
                    }
                }
                // "." and empty segments from doubled or trailing separators are dropped, so
                // "a//./b/" becomes "a/b".
                segment != DOT && segment != ByteString.EMPTY -> segments.add(segment)
            }
        }

        // Join the segments with the separator.
        for (i in segments.indices) {
            if (i > 0) {
                // This is non-null by now: it was set either from a leading separator or in the
                // no-root branch above.
                result.writeByteString(directorySeparator!!)
            }
            result.writeByteString(segments[i])
        }

        // An empty path becomes ".".
        if (result.size == 0L) {
            result.writeByteString(DOT)
        }

        return Path(result.readByteString(result.size))
    }

    @JvmStatic
    fun separatorForByte(b: Byte): ByteString {
        return when (b) {
            47.toByte() -> SLASH // '/'
            92.toByte() -> BACKSLASH // '\'
            else -> throw IllegalArgumentException("not a directory separator: $b")
        }
    }

    @JvmStatic
    fun separatorForString(s: String) = when (s) {
        "/" -> SLASH
        "\\" -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: ${s}")
    }
}
