package unnamed

import com.daltarel.freepik.features.collections.framework.local.room.ImageReferenceTaggedListTypeConverter
import kotlinx.coroutines.flow.Flow

class VideoGenerationMetadataDao(
    val database: WorkDatabase2
): RemoteMediaSource {

    val typeConverter = ImageReferenceTaggedListTypeConverter()

    /**
     * Bind positions 1 to 15 must follow the column order in insertSql; reordering either side
     * silently stores values in the wrong columns.
     */
    val insertAdapter = object: AbstractRowEncoder(8) {
        override fun bindRow(
            statement: SQLiteStatement2,
            entity: Any?
        ) {
            val entity: unnamed.VideoGenerationMetadataEntity = entity as unnamed.VideoGenerationMetadataEntity
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.api)
            statement.bindText(3, entity.mode)
            statement.bindText(4, entity.prompt)
            statement.bindText(5, entity.aspectRatio)
            // Integer columns are bound as Long, so seconds is widened here.
            statement.bindLong(6, entity.seconds.toLong())
            // Nullable fields bind an explicit NULL instead of skipping the position, so every
            // placeholder is always filled.
            val _tmpResolution: String? = entity.resolution
            if (_tmpResolution == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpResolution)
            }
            val _tmpStyle: String? = entity.style
            if (_tmpStyle == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpStyle)
            }
            val _tmpCameraMotion: String? = entity.cameraMotion
            if (_tmpCameraMotion == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpCameraMotion)
            }
            val _tmpStartFrameUri: String? = entity.startFrameUri
            if (_tmpStartFrameUri == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpStartFrameUri)
            }
            val _tmpEndFrameUri: String? = entity.endFrameUri
            if (_tmpEndFrameUri == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpEndFrameUri)
            }
            // videoReferences is stored as the converter's text form; a null result is stored as
            // NULL.
            val _tmp: String? = typeConverter.fromList(entity.videoReferences)
            if (_tmp == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmp)
            }
            val _tmpDurationConfig: String? = entity.durationConfig
            if (_tmpDurationConfig == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpDurationConfig)
            }
            statement.bindLong(14, entity.createdAt)
            val _tmpPromptMode: String? = entity.promptMode
            if (_tmpPromptMode == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, _tmpPromptMode)
            }
        }
        // nullif(?, 0) stores an id of 0 as NULL rather than 0; OR REPLACE makes a row with an
        // existing id overwrite that row instead of failing.
        override fun insertSql(): String = "INSERT OR REPLACE INTO `video_generation_metadata` (`id`,`api`,`mode`,`prompt`,`aspectRatio`,`seconds`,`resolution`,`style`,`cameraMotion`,`startFrameUri`,`endFrameUri`,`videoReferences`,`durationConfig`,`createdAt`,`promptMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * The returned flow is tied to the video_generation_metadata table through the table name
     * list.
     */
    override fun getSession(): Flow<Any?> {
        val _tableNames = arrayOf("video_generation_metadata")
        val _observer = ErrorObserver(this, 8)
        val _remoteResourceProducts = bh2.k(
            database,
            false,
            _tableNames,
            _observer
        )
        return _remoteResourceProducts
    }

    override suspend fun loadMedia() {
        c13.d(
            database,
            false,
            true,
            MetadataFieldSelector(13)
        )
    }

    override suspend fun loadPage(): Any? {
        return c13.d(
            database,
            true,
            false,
            SwitchLambda2(this, 9)
        )
    }

    override suspend fun loadSummary() {
        c13.d(
            database,
            false,
            true,
            MetadataFieldSelector(12)
        )
    }

    /**
     * The entity reaches the database only through MultiActionFunction, using the same flag pair
     * as loadMedia and loadSummary.
     */
    override suspend fun uploadChunk(metadata: VideoGenerationMetadataEntity): Any? {
        return c13.d(
            database,
            false,
            true,
            MultiActionFunction(this, metadata, 2)
        )
    }

    override suspend fun loadValue(): Any? {
        return c13.d(
            database,
            true,
            false,
            QueryMapper(22)
        )
    }
}
