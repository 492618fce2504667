/*
 * Deletes one tag under a folder reference through the data source's database.
 */
package unnamed

class DeleteTagSuspendLambda(
    private val `this$0`: UserTagsApiDataSource,
    private val `$folderReference`: String,
    private val `$tagId`: Long
) {

    suspend fun invoke() {
        val response = `this$0`.database.deleteProjectTag(`$folderReference`, `$tagId`)

        if (!response.isSuccessful()) {
            // Throws IllegalStateException when the response reports failure.
            error("Failed to delete tag")
        }
    }
}
