package unnamed

// Piece of FeedItemMapper2's companion, kept out of the build: these two mappers name a video job
// record (FinishedCreation, and CreationDto/CreationModel with fields such as poseModel, removeBg,
// tokens, apiKey, cachedVideoUri) that no file declares; CreationDto and CreationModel now stand
// for Creation, which has none of those fields. Nothing in the app calls toModel; the one caller
// of toFinishedItem (StyleDetailNavigationCollector) expects a community creation mapped to a
// CreationView. Merge back into FeedItemMapper2 once that record exists.

object FeedItemMapper2Piece {
        /**
         * layoutMode is always FINISHED. Any field not listed here takes the CreationModel
         * constructor default.
         */
        fun toFinishedItem(video: FinishedCreation): CreationModel = CreationModel(
            id = video.id,
            name = video.name,
            status = video.status,
            prompt = video.prompt,
            videoUrl = video.videoUrl,
            type = video.type,
            progress = video.progress,
            createdAt = video.createdAt,
            poseModel = video.poseModel,
            removeBg = video.removeBg,
            errorRefundedCredits = video.errorRefundedCredits,
            layoutMode = LayoutMode.FINISHED,
            color = video.color,
            providerErrorMessage = video.providerErrorMessage,
            tokens = video.tokens,
            apiKey = video.apiKey,
            cachedVideoUri = video.cachedVideoUri
        )

        /**
         * A null models list becomes empty, and a null session gives 0 tokens and an empty
         * cachedVideoUri. isSelected and isEdit are always false.
         */
        fun toModel(wp: CreationDto): CreationModel = CreationModel(
            id = wp.id,
            name = wp.name,
            status = wp.status,
            prompt = wp.prompt,
            videoUrl = wp.videoUrl,
            thumbnailUrl = wp.thumbnailUrl,
            type = wp.type,
            progress = wp.progress,
            createdAt = wp.createdAt,
            expectedId = wp.expectedId,
            speed = wp.speed,
            startedAt = wp.startedAt,
            finishedAt = wp.finishedAt,
            mode = wp.mode,
            enhance = wp.enhance,
            error = wp.error,
            poseModel = wp.poseModel,
            removeBg = wp.removeBg,
            errorRefundedCredits = wp.errorRefundedCredits,
            layoutMode = wp.layoutMode,
            aspectRatio = wp.aspectRatio,
            width = wp.width,
            resolution = wp.resolution,
            color = wp.color,
            providerErrorMessage = wp.providerErrorMessage,
            styleId = wp.styleId,
            styleName = wp.styleName,
            category = wp.category,
            models = wp.models.orEmpty(),
            strength = wp.strength,
            currentBlockId = wp.currentBlockId.orEmpty(),
            isSelected = false,
            address = wp.address,
            duration = wp.duration,
            tokens = wp.session?.tokens ?: 0,
            isEdit = false,
            apiKey = wp.session?.apiKey,
            cachedVideoUri = wp.session?.cachedVideoUri.orEmpty(),
            interpolationRate = wp.interpolationRate,
            editPrompt = wp.editPrompt,
            groupTag = wp.groupTag,
            imageFromUri = wp.imageFromUri,
            rawOptionsJson = wp.rawOptionsJson,
            imageStartingFromUri = wp.imageStartingFromUri,
            imageFromUrl = wp.imageFromUrl
        )

}
