/*
 * Caches generated creations and keeps recent image and video generation settings, converting
 * between DAO rows and domain models in both directions. The items flow wraps the creation cache's
 * recent-rows stream, so each list it emits is remapped into Creation objects when collected.
 * Write methods catch any Throwable and report it as ApiError.EmptyResult (null means success) or
 * as Result2.Failure. Storing image or video metadata fills in a missing creation time, inserts
 * the row, then trims that table against MAX_ROWS.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * cacheDao holds cached creations, pageSource holds image-generation metadata and itemSource holds
 * video-generation metadata; each is reached only through the methods below.
 */
class CreationsLocalDataSource(
    val cacheDao: PendingTaskCleaner,
    val pageSource: MetadataDao,
    val itemSource: RemoteMediaSource,
) {
    /**
     * Each collector starts its own collection of cacheDao.observeRecent() and gets a new
     * ArrayList for every emitted row list.
     */
    val items: Flow<List<Creation>> = MappedFlow(cacheDao.observeRecent())

    /**
     * Every Throwable from the DAO becomes the same EmptyResult value, so callers learn that the
     * call failed but not why.
     */
    suspend fun clear(): ApiError.EmptyResult? = try {
        cacheDao.deleteAll()
        null
    } catch (e: Throwable) {
        ApiError.EmptyResult
    }

    suspend fun deleteById(id: String): ApiError.EmptyResult? = try {
        cacheDao.deleteByIdentifier(id)
        null
    } catch (e: Throwable) {
        ApiError.EmptyResult
    }

    /**
     * Each Creation is converted with CreationEntity.Factory.fromDto before one insertAll call, so
     * a failure during conversion also returns EmptyResult and nothing is inserted.
     */
    suspend fun insertAll(list: ArrayList<Creation>): ApiError.EmptyResult? = try {
        cacheDao.insertAll(list.map { CreationEntity.Factory.fromDto(it) })
        null
    } catch (e: Throwable) {
        ApiError.EmptyResult
    }

    /**
     * Same conversion as insertAll, but the rows go to replaceAll; an empty list is passed on as
     * an empty list.
     */
    suspend fun updateItems(list: List<Creation>): ApiError.EmptyResult? = try {
        cacheDao.replaceAll(list.map { CreationEntity.Factory.fromDto(it) })
        null
    } catch (e: Throwable) {
        ApiError.EmptyResult
    }

    /**
     * Copies each row field by field; unlike the store methods nothing is caught here, so a DAO
     * exception reaches the caller.
     */
    suspend fun listPages(): List<ImageGenerationMetadata> =
        pageSource.getAll().map {
            ImageGenerationMetadata(
                id = it.id,
                mode = it.mode,
                prompt = it.prompt,
                aspectRatio = it.aspectRatio,
                width = it.width,
                height = it.height,
                resolution = it.resolution,
                modifiers = it.modifiers,
                references = it.references,
                cinematographer = it.cinematographer,
                createdAt = it.createdAt,
            )
        }

    suspend fun storePage(entry: ImageGenerationMetadata): Result2<Long> = try {
        // A createdAt of zero or below is replaced with the current time in milliseconds: 0
        // becomes now, while 5000 is kept as 5000.
        val stamped = entry.copy(createdAt = entry.createdAt.takeIf { it > 0 } ?: System.currentTimeMillis())
        val rowId = pageSource.insert(
            ImageGenerationMetadataEntity(
                id = stamped.id,
                mode = stamped.mode,
                prompt = stamped.prompt,
                aspectRatio = stamped.aspectRatio,
                width = stamped.width,
                height = stamped.height,
                resolution = stamped.resolution,
                modifiers = stamped.modifiers,
                references = stamped.references,
                cinematographer = stamped.cinematographer,
                createdAt = stamped.createdAt,
            ),
        )
        // Trimming runs inside the same try after the insert, so if it throws, the call returns
        // Failure even though the new row is already stored.
        trimPages()
        // The returned Long is whatever pageSource.insert gave back for the new row.
        Result2.Success(rowId)
    } catch (e: Throwable) {
        Result2.Failure(ApiError.EmptyResult)
    }

    suspend fun deleteAllPages(): ApiError.EmptyResult? = try {
        pageSource.delete()
        null
    } catch (e: Throwable) {
        ApiError.EmptyResult
    }

    suspend fun trimPages() {
        // At 20 rows or fewer nothing is deleted; at 21, deleteOldest runs once, and how many rows
        // it removes is up to the DAO.
        if (pageSource.count() <= MAX_ROWS) return
        pageSource.deleteOldest()
    }

    // Every stored metadata, newest first (trimItems keeps up to MAX_ROWS).
    suspend fun listItems(): List<VideoGenerationMetadata> =
        itemSource.getAll().map {
            VideoGenerationMetadata(
                id = it.id,
                api = it.api,
                mode = it.mode,
                prompt = it.prompt,
                aspectRatio = it.aspectRatio,
                seconds = it.seconds,
                resolution = it.resolution,
                style = it.style,
                cameraMotion = it.cameraMotion,
                startFrameUri = it.startFrameUri,
                endFrameUri = it.endFrameUri,
                videoReferences = it.videoReferences,
                durationConfig = it.durationConfig?.let { raw ->
                    try {
                        // valueOf needs the exact constant name, so a stored name that matches no
                        // DurationConfig constant becomes null for that row instead of failing the
                        // whole list.
                        DurationConfig.valueOf(raw)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                },
                createdAt = it.createdAt,
                promptMode = it.promptMode,
            )
        }

    suspend fun storeItem(entry: VideoGenerationMetadata): Result2<Long> = try {
        // Same time stamping as storePage, done through withCreatedAt rather than copy.
        val stamped = entry.withCreatedAt(entry.createdAt.takeIf { it > 0 } ?: System.currentTimeMillis())
        // durationConfig is stored by enum name, the form listItems later parses back with
        // valueOf.
        val rowId = itemSource.insert(
            VideoGenerationMetadataEntity(
                id = stamped.id,
                api = stamped.api,
                mode = stamped.mode,
                prompt = stamped.prompt,
                aspectRatio = stamped.aspectRatio,
                seconds = stamped.seconds,
                resolution = stamped.resolution,
                style = stamped.style,
                cameraMotion = stamped.cameraMotion,
                startFrameUri = stamped.startFrameUri,
                endFrameUri = stamped.endFrameUri,
                videoReferences = stamped.videoReferences,
                durationConfig = stamped.durationConfig?.name,
                createdAt = stamped.createdAt,
                promptMode = stamped.promptMode,
            ),
        )
        // As with pages, a throw while trimming turns a completed insert into Result2.Failure.
        trimItems()
        Result2.Success(rowId)
    } catch (e: Throwable) {
        Result2.Failure(ApiError.EmptyResult)
    }

    suspend fun deleteAllItems(): ApiError.EmptyResult? = try {
        itemSource.deleteAll()
        null
    } catch (e: Throwable) {
        ApiError.EmptyResult
    }

    /**
     * The limit is passed to the DAO on every call, with no count check first as in trimPages.
     */
    suspend fun trimItems() {
        // Uses the same 20-row limit as pages, applied once after each store.
        itemSource.trimTo(MAX_ROWS)
    }

    /** Maps each emitted list of cached rows to domain creations. */
    private class MappedFlow(
        private val source: Flow<List<CreationEntity>>,
    ) : Flow<ArrayList<Creation>> {
        override suspend fun collect(collector: FlowCollector<ArrayList<Creation>>) {
            // Each list from the source goes through the mapping collector one at a time, in
            // source order, on the collecting coroutine.
            source.collect(MappedFlowCollector(collector))
        }

        private class MappedFlowCollector(
            private val downstream: FlowCollector<ArrayList<Creation>>,
        ) : FlowCollector<List<CreationEntity>> {
            /**
             * tool, galleryType and status are parsed with valueOf and nothing is caught, so a
             * stored name that matches no constant throws IllegalArgumentException out of collect;
             * a null tool stays null.
             */
            override suspend fun emit(value: List<CreationEntity>) {
                // appWorkflow is null only when all six appWorkflow columns are null; if only
                // runId is set, it becomes an AppWorkflow with that runId and the other fields
                // null. skinEnhancerMetadata checks five columns but not the output size, so a row
                // with only skinOutputWidth set maps to null.
                downstream.emit(
                    value.mapTo(ArrayList<Creation>()) { entity ->
                        Creation(
                            id = entity.id,
                            identifier = entity.identifier,
                            prompt = entity.prompt,
                            preview = entity.preview,
                            url = entity.url,
                            contentUrl = entity.contentUrl,
                            tool = entity.tool?.let { ContentTypeInfo.valueOf(it) },
                            toolKey = entity.toolKey,
                            cratedAt = entity.cratedAt,
                            width = entity.width,
                            height = entity.height,
                            aspectRatio = entity.aspectRatio,
                            mode = entity.mode,
                            api = entity.api,
                            model = entity.model,
                            slug = entity.slug,
                            modifiers = entity.modifiers,
                            galleryType = GalleryType.valueOf(entity.galleryType),
                            nsfw = entity.nsfw,
                            videoTime = entity.videoTime,
                            status = CreationStatus.valueOf(entity.status),
                            creationDate = entity.creationDate,
                            generationTime = entity.generationTime,
                            errorMessage = entity.errorMessage,
                            page = entity.page,
                            name = entity.name,
                            videoUrl = entity.videoUrl,
                            projectUrl = entity.projectUrl,
                            duration = entity.duration,
                            media = entity.media?.map { Media(it.type, it.url, it.uuid, it.createdAt) },
                            content = entity.content,
                            folderReference = entity.folderReference,
                            isFavorite = entity.isFavorite,
                            tags = entity.tags,
                            family = entity.family,
                            appWorkflow = if (entity.appWorkflowBoardUuid == null && entity.appWorkflowNodeId == null && entity.appWorkflowRunId == null && entity.appWorkflowAppName == null && entity.appWorkflowAppSqid == null && entity.appWorkflowStep == null) null else AppWorkflow(
                                runId = entity.appWorkflowRunId,
                                boardUuid = entity.appWorkflowBoardUuid,
                                nodeId = entity.appWorkflowNodeId,
                                appName = entity.appWorkflowAppName,
                                appSqid = entity.appWorkflowAppSqid,
                                step = entity.appWorkflowStep,
                            ),
                            upscaleMetadata = entity.upscaleMetadata,
                            skinEnhancerMetadata = if (entity.skinVersion == null && entity.skinSharpen == null && entity.skinSmartGrain == null && entity.skinSkinDetail == null && entity.skinOptimizedFor == null) null else SkinSettings(
                                version = entity.skinVersion,
                                sharpen = entity.skinSharpen,
                                smartGrain = entity.skinSmartGrain,
                                skinDetail = entity.skinSkinDetail,
                                optimizedFor = entity.skinOptimizedFor,
                                outputWidth = entity.skinOutputWidth,
                                outputHeight = entity.skinOutputHeight,
                            ),
                            relightLights = entity.relightLights,
                            previousId = entity.previousId,
                        )
                    },
                )
            }
        }
    }

    companion object {
        /**
         * One limit shared by the image metadata table (trimPages) and the video metadata table
         * (trimItems).
         */
        private const val MAX_ROWS: Int = 20
    }
}
