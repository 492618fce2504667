package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

class UploadFetcher(val api: MediaApi) {

    /**
     * Fetches uploaded media from the API with configurable filters and date range support.
     *
     * Supports the date ranges "Today", "Last 7 days" and custom ranges, and filters
     * client-side so that only items carrying all requested tags are kept.
     */
    suspend fun fetchUploads(
        page: Int,
        pageSize: Int = 20,
        type: String? = null,
        types: List<String>? = listOf(
            GeneratorType.UPLOAD.key(),
            GeneratorType.VIDEO_UPLOAD.key(),
            GeneratorType.VIDEO_EDITOR.key(),
            "upload-reference"
        ),
        tagIds: List<Long>? = null,
        otherIds: List<Long>? = null,
        mediaType: String,
        sourceType: String? = null,
        range: DateRange = DateRange.All,
        includeHidden: Boolean = false
    ): LoadResult<PagedList<GenerationParams>, Any> {

        val targetTypes = when {
            // This upload type is sent on its own through the type argument, with an empty type
            // list.
            type == GeneratorType.UPLOAD.key() -> emptyList()
            types != null -> types
            else -> {
                // Reached only when the caller passes types as null, since the default list is not
                // null.
                val list = mutableListOf(
                    GeneratorType.UPLOAD.key(),
                    "upload-reference"
                )
                if (mediaType != "image") {
                    list.add(GeneratorType.VIDEO_UPLOAD.key())
                    list.add(GeneratorType.VIDEO_EDITOR.key())
                }
                list
            }
        }

        // Determine date bounds based on the selected range; each bound is widened by one day
        // Local date in the system time zone
        val today = LocalDate.now(ZoneId.systemDefault())

        // Each bound is widened by one day: with today as D, Today sends D-1 to D+1 and
        // Last7Days sends D-7 to D+1.
        val (startStr, endStr) = when (range) {
            DateRange.All -> Pair(null, null)
            DateRange.Today -> {
                // Today
                val start = today.minusDays(1).toString()
                val end = today.plusDays(1).toString()
                Pair(start, end)
            }
            DateRange.Last7Days -> {
                // Last 7 days
                val start = today.minusDays(6).minusDays(1).toString()
                val end = today.plusDays(1).toString()
                Pair(start, end)
            }
            is DateRange.Custom -> {
                // Custom range given as epoch millis, read as UTC dates
                val s = Instant.ofEpochMilli(range.start).atZone(ZoneOffset.UTC).toLocalDate()
                val e = Instant.ofEpochMilli(range.end).atZone(ZoneOffset.UTC).toLocalDate()

                // Custom bounds are taken as UTC dates, while Today and Last7Days use the
                // system time zone.
                val start = s.minusDays(1).toString()
                val end = e.plusDays(1).toString()
                Pair(start, end)
            }
        }

        return when(val g = api.listGenerations(page,pageSize, targetTypes, type, sort = "created_at", sortOrder = "desc", mediaType = mediaType, sourceType = sourceType, startedAt = startStr, endedAt = endStr, isHidden = includeHidden, hasAnyTag = tagIds, hasNoneTag = otherIds)) {
            is LoadResult.Success -> {
                var result = g.value
                // Multiple tag logic: only keep if item has ALL tags.
                if (tagIds != null && tagIds.size >= 2) {
                    // The server gets the tags as hasAnyTag, so items carrying only some of them
                    // still come back; this filter keeps those carrying all. It runs only for two
                    // or more tags, since with one tag any and all agree. The cursor is kept, so a
                    // page can hold fewer than pageSize items, or none.
                    val targetTagIds = tagIds.toSet()
                    val filteredItems = result.items.filter { item: GenerationParams ->
                        val itemTagIds = item.userTags.map { tag: UserTagModel -> tag.id }.toSet()
                        itemTagIds.containsAll(targetTagIds)
                    }
                    result = PagedList(filteredItems, result.cursor)
                }
                LoadResult.Success(result)
            }
            is LoadResult.Failure<*, *> -> {
                // Failures are passed back unchanged.
                g
            }
        }
    }
}
