/*
 * Suspends on ImageEditorRepositoryImpl.getEditModels and returns its result untyped.
 */
package unnamed

/**
 * Resumes [ImageEditorRepositoryImpl.getEditModels].
 */
class EditModelsContinuation(
    private val repository: ImageEditorRepositoryImpl
) {
    suspend fun invokeSuspend(): Any? = repository.getEditModels()
}
