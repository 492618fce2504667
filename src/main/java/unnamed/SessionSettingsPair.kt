/*
 * Groups a ToolRunner and a FileUploadApi; equality is by reference.
 */
package unnamed

class SessionSettingsPair(
    val runner: ToolRunner,
    val uploadApi: FileUploadApi
)
