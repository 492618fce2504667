package unnamed

import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Base64

// Caso de uso: sube el archivo de un [MediaInput] (archivo ya resuelto + metadata) y lo
// resuelve a un [MediaRef]. Depende solo de [UploadService] + [ReportLogger] (sin Android).
//
// Ruta directa (Direct) para imagen y brand-kit (PDF / .md / .txt). Para los tipos de las
// listas de [MimeTypes] el archivo subido además se renombra (Stored).
class MediaUploader(
    val dataSource: UploadService,
    val logger: ReportLogger,
) {
    /**
     * An upload failure is returned before any classification, so nothing is renamed for a file
     * that never uploaded.
     */
    suspend fun resolveMedia(input: MediaInput): ApiResult<MediaRef> {
        val uploaded = when (val result = uploadVerified(input.file, input.mimeType)) {
            is ApiResult.LoadResultSuccess -> result.value
            is ApiResult.Failure -> return ApiResult.Failure(result.value)
            is ApiResult.Success -> result.value
        }

        val ext = MimeTypes.getExtension(input.name)
        val mime = input.mimeType
        // Either signal is enough, so a font sent with a generic MIME type is still caught by its
        // extension.
        val isFont = mime in MimeTypes.fontMimeTypes || ext in MimeTypes.fontExtensions

        if (!isFont) {
            // Order matters: PDF wins over markdown, and every other non-font type, including
            // unknown ones, becomes IMAGE.
            val type = when {
                mime == "application/pdf" || ext == "pdf" -> MediaRef.Kind.PDF
                mime == "text/markdown" || ext == "md" || ext == "txt" -> MediaRef.Kind.DESIGN_MD
                else -> MediaRef.Kind.IMAGE
            }
            return ApiResult.LoadResultSuccess(
                MediaRef.Direct(
                    blobPath = uploaded.path,
                    type = type,
                    fileName = input.name,
                    mimeType = mime,
                    publicUrl = uploaded.readUrl,
                )
            )
        }

        // Only fonts reach this point: they are registered as stored assets, and a failure is
        // returned as it is.
        val renamed = when (val result = dataSource.createAsset(uploaded.path, input.name)) {
            is ApiResult.LoadResultSuccess -> result.value
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> return result
        }
        // The file name falls back to input.name when the asset carries none.
        return ApiResult.LoadResultSuccess(
            MediaRef.Stored(
                identifier = renamed.identifier,
                type = renamed.type,
                filename = renamed.originalFilename ?: input.name,
                readUrl = renamed.url,
            )
        )
    }

    // Resultado de un intento de subida: path, URL de lectura y estado informado por el servicio.
    data class Attempt(
        val path: String,
        val readUrl: String?,
        val exists: Boolean,
        val integrity: Integrity?,
    )

    data class Uploaded(val path: String, val readUrl: String?)

    /**
     * Sube el archivo verificando la subida: el CRC de los bytes en disco se envía al
     * servicio, que informa `exists` e `integrity`. Si el archivo no existe o hay
     * MISMATCH se reintenta, hasta 3 intentos en total.
     * Si tras el último intento sigue en MISMATCH se registra y se usa igual.
     */
    suspend fun uploadVerified(file: File, mime: String): ApiResult<Uploaded> {
        // CRC de los bytes del archivo como base64 de 4 bytes big-endian.
        val checksum = SentryFileInputStream.Factory.create(FileInputStream(file), file).use { stream ->
            val buffer = ByteArray(65536)
            // Each chunk inverts the running CRC on entry and exit, so reading in 64 KiB chunks
            // gives the same value as a single pass.
            var crc = 0
            while (true) {
                val read = stream.read(buffer)
                if (read < 0) break
                var value = crc.inv()
                for (i in 0 until read) {
                    value = (value ushr 8) xor CrcTable.table[(buffer[i].toInt() xor value) and 0xff]
                }
                crc = value.inv()
            }
            // Big-endian order: crc 0x12345678 gives bytes 12 34 56 78, which encode as
            // "EjRWeA==".
            val bytes = ByteArray(4) { (crc ushr (24 - it * 8)).toByte() }
            Base64.getEncoder().encodeToString(bytes)
        }
        var attempt = 1
        /**
         * Calls run with attempt 1, 2 and 3, so only the third call sends deferDelete = true.
         */
        var first = uploadAttempt(file, mime, checksum, deferDelete = attempt == 3)
        var uploaded: Attempt
        while (true) {
            // A failed call ends the whole upload at once; only a missing file or a MISMATCH state
            // is retried.
            uploaded = when (val result = first) {
                is ApiResult.LoadResultSuccess -> result.value
                is ApiResult.Success -> result.value
                is ApiResult.Failure -> return ApiResult.Failure(result.value)
            }
            // After the third call attempt becomes 4, so the loop stops even if the last state is
            // still bad.
            attempt++
            if ((uploaded.exists && uploaded.integrity != Integrity.MISMATCH) || attempt > 3) break
            first = uploadAttempt(file, mime, checksum, deferDelete = attempt == 3)
        }
        /**
         * A file still missing after every attempt is an error, while a MISMATCH alone is only
         * logged.
         */
        if (!uploaded.exists) {
            return ApiResult.Failure(
                ApiError.GroupCreationError("Temporal bucket upload verification failed")
            )
        }
        if (uploaded.integrity == Integrity.MISMATCH) {
            // Agotados los intentos y el último sigue en MISMATCH: se registra y se usa igual.
            logger.log(
                "Acme debug - brand kit source stayed corrupted after 3 attempts (${file.length()} bytes, ${uploaded.path})",
                null,
            )
        }
        return ApiResult.LoadResultSuccess(Uploaded(uploaded.path, uploaded.readUrl))
    }

    /**
     * Un intento completo: pide el destino de la subida según el MIME, sube el archivo y
     * envía el checksum junto con `deferDelete`; devuelve el path y la URL de lectura con
     * el `exists`/`integrity` informado.
     */
    suspend fun uploadAttempt(
        file: File,
        mime: String,
        checksum: String,
        deferDelete: Boolean,
    ): ApiResult<Attempt> {
        // 1. destino de la subida (URL de subida, URL de lectura y path).
        val destination = when (val result = dataSource.requestUploadUrl(mime)) {
            is ApiResult.LoadResultSuccess -> result.value
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> return ApiResult.Failure(result.value)
        }
        val path = destination.path.orEmpty()

        // 2. subir el archivo.
        when (val result = dataSource.uploadFile(destination.uploadUrl.orEmpty(), file, mime)) {
            is ApiResult.LoadResultSuccess, is ApiResult.Success -> Unit
            is ApiResult.Failure -> return ApiResult.Failure(result.value)
        }

        // 3. registrar el checksum y leer el estado de la subida.
        val selected = when (val result = dataSource.verifyUpload(path, checksum, deferDelete)) {
            is ApiResult.LoadResultSuccess -> result.value
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> return result
        }
        return ApiResult.LoadResultSuccess(
            Attempt(path, destination.readUrl, selected.exists, Integrity.fromValue(selected.integrity))
        )
    }
}
