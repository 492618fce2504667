package unnamed

import java.io.File

/**
 * Every call takes the gateway token first and returns an untyped, nullable result.
 */
interface UploadService {
    fun uploadFile(apiGatewayToken: String, file: File, fileName: String, request: FileRequest): Any?
    fun setPublic(apiGatewayToken: String, fileName: String, isPublic: Boolean, request: FileRequest): Any?
    fun deleteFile(apiGatewayToken: String, request: FileRequest): Any?
    fun renameFile(apiGatewayToken: String, questionId: String, changeName: ChangeNameRequest): Any?
}
