/*
 * Holds fixed tables of supported file types and resolves a file name to an extension, an archive
 * check, or a MIME type. Lookups go through getExtension, which lowercases the extension, so
 * "PHOTO.JPG" matches "jpg".
 */
package unnamed

import java.util.Locale

/**
 * Tabla de tipos MIME y extensiones de archivo admitidos.
 */

object MimeTypes {

    /**
     * Also maps the font extensions, though allowedMimeTypes has no font entries.
     */
    val extensionToMimeType = mapOf(
        "pdf"  to "application/pdf",
        "png"  to "image/png",
        "jpg"  to "image/jpeg",
        "jpeg" to "image/jpeg",
        "webp" to "image/webp",
        "gif"  to "image/gif",
        "avif" to "image/avif",
        "heic" to "image/heic",
        "heif" to "image/heif",
        "md"   to "text/markdown",
        "txt"  to "text/plain",
        "ttf"  to "font/ttf",
        "otf"  to "font/otf",
        "woff" to "font/woff",
        "woff2" to "font/woff2"
    )

     /**
      * Includes "image/jpg", which extensionToMimeType never produces.
      */
     val allowedMimeTypes = setOf(

        "application/pdf",
        "image/png",
        "image/jpeg",
        "image/jpg",
        "image/webp",
        "image/gif",
        "image/avif",
        "image/heic",
        "image/heif",
        "text/markdown",
        "text/plain"
    )

     val allowedExtensions = setOf(
        "pdf",
        "png",
        "jpg",
        "jpeg",
        "webp",
        "gif",
        "avif",
        "heic",
        "heif",
        "md",
        "txt"
    )

    /** MIME types de fuentes tipográficas aceptados. */
     val fontMimeTypes = setOf(
        "font/ttf",
        "font/otf",
        "font/woff",
        "font/woff2",
        "font/sfnt",
        "application/x-font-ttf",
        "application/x-font-otf",
        "application/x-font-truetype",
        "application/x-font-opentype",
        "application/vnd.ms-opentype",
        "application/font-woff",
        "application/font-woff2"
    )

    /** Extensiones de fuentes aceptadas. */
     val fontExtensions = setOf("ttf", "otf", "woff", "woff2")


    /** MIME types de archivos comprimidos (ZIP) aceptados. */
     val archiveMimeTypes = setOf(
        "application/zip",
        "application/x-zip-compressed"
    )

    /** Extensiones de imagen (subconjunto visual de [allowedExtensions]). */
     val imageExtensions = setOf("png", "jpg", "jpeg", "webp", "gif", "avif", "heic", "heif")

    /**
     * Union in order: allowed, then font, then archive types; a value repeated across sets appears
     * once.
     */
    val allMimeTypes: Array<String> =
        (allowedMimeTypes + fontMimeTypes + archiveMimeTypes).toTypedArray()


    /**
     * "a.tar.GZ" gives "gz", "README" gives "", "file." gives "".
     */
    fun getExtension(fileName: String): String =
        fileName.substringAfterLast('.', "").lowercase().takeIf { fileName.contains('.') }.orEmpty()

     /**
      * A null mime matches no archive type, so only a ".zip" extension counts.
      */
     fun isArchive(fileName: String, mime: String?): Boolean =
        mime in archiveMimeTypes || getExtension(fileName) == "zip"

     /**
      * The extension table wins over the given type. "x.png" with "text/plain" gives "image/png",
      * and "x.bin" with a blank or null type gives "application/octet-stream".
      */
     fun getMimeType(fileName: String, originalMimeType: String?): String {
        val extension = getExtension(fileName)
        return extensionToMimeType[extension]
            ?: originalMimeType?.takeIf { it.isNotBlank() }
            ?: "application/octet-stream"
    }

}
