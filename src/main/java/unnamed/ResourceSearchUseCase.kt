/*
 * Lists the user's uploads page by page through FreepikApi, newest first by created_at, and maps
 * each returned file to a domain creation. The type list and date bounds are derived from the
 * arguments before the request, and the tag filter is applied afterwards. Request exceptions
 * become Result2.Failure through ErrorMapper, while cancellation is rethrown.
 */
package unnamed

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.Instant

class ResourceSearchUseCase(val repository: FreepikApi) {
    suspend fun fetchFilteredResources(
        page: Int, pageSize: Int = 20, query: String? = null,
        types: List<String>? = listOf(
            ContentTypeInfo.UPLOAD.apiValue(), ContentTypeInfo.VIDEO_UPLOAD.apiValue(),
            ContentTypeInfo.VIDEO_EDITOR.apiValue(), "upload-reference"
        ),
        exclude: List<Long>? = null, includeTags: List<String>? = null,
        originalType: String, folders: String? = null, dateRange: DateRange = DateRange.All,
        shared: Boolean = false
    ): Result2<PageData> {

        // The elvis binds before apply, so the built list is used only when types is null. It
        // holds uploads and upload-reference, plus both video kinds unless originalType is
        // "image". A query equal to the upload value sends an empty type list.
        val filteredOrderList =
            if (query == ContentTypeInfo.UPLOAD.apiValue()) emptyList() else types ?: ArrayList<String>()
                .apply {
                    add(ContentTypeInfo.UPLOAD.apiValue())
                    add("upload-reference")
                    if (originalType != "image") {
                        add(ContentTypeInfo.VIDEO_UPLOAD.apiValue())
                        add(ContentTypeInfo.VIDEO_EDITOR.apiValue())
                    }
                }

        // Preset ranges take today from the device's zone, while Custom millis are read as UTC
        // dates.
        val today = LocalDate.now(ZoneId.systemDefault())
        val dates = when (dateRange) {
            is DateRange.All -> null to null
            is DateRange.Today -> today to today
            is DateRange.Last7Days -> today.minusDays(6) to today
            is DateRange.Custom -> {
                val start = Instant.ofEpochMilli(dateRange.start)
                    .atZone(ZoneOffset.UTC).toLocalDate()
                val end = Instant.ofEpochMilli(dateRange.end)
                    .atZone(ZoneOffset.UTC).toLocalDate()
                start to end
            }
        }.let { (start, end) -> start?.minusDays(1)?.toString() to end?.plusDays(1)?.toString() }

        val response = try {
            repository.listUploadsFiltered(
                page, pageSize, filteredOrderList, query, "created_at", "desc",
                originalType, folders, dates.first,
                dates.second, shared, exclude, includeTags
            )
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of returning a
            // failure.
            throw e
        } catch (e: Exception) {
            return Result2.Failure(ErrorMapper.mapThrowable(e))
        }
        // Each creation keeps the project its file is in (the favourite of a creation is made in it), and is a
        // favourite when the file's owner holds a heart reaction on it.
        val items: List<CreationDto> = response.data.orEmpty().mapNotNull { file ->
            file.creation?.toDomain(
                index = page,
                heartReactions = file.reactions?.map { Reaction(it.reaction ?: "", it.userId ?: "") },
                userId = file.owner?.userId?.toString(),
            )?.copy(folderReference = file.folderReference, folderName = file.folderName)
        }
        // With two or more tag ids, keep only items that carry all of them (the server matches
        // any of them)
        val currentData = PageData(
            items = items.filter {
                // A single tag is left to the server's match. With tags 3 and 5, an item tagged 3,
                // 5 and 9 is kept, but one tagged only 3 is dropped.
                if (includeTags.isNullOrEmpty() || includeTags.size < 2) true
                else
                    it.userTags.map { tag -> tag.id.toString() }
                        .containsAll(includeTags.toSet())
            },
            pagination = response.meta?.asDomainModel(),
        )
        return Result2.Success(currentData)
    }
}
