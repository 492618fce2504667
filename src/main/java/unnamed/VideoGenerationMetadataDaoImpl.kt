/*
 * Reads and writes rows of the video_generation_metadata table in AppDatabase with hand-written
 * SQL. Inserts go through an adapter that binds fifteen columns in a fixed order and stores the
 * reference list as JSON using the converter's Gson. Reads map columns by position 0 to 14 back
 * into VideoGenerationMetadata, so the table's column order has to match that order. observeAll
 * builds a Flow over the newest row, while getAll, getLatest, insert, delete and clear are
 * one-shot suspending calls.
 */
package unnamed

import com.daltarel.freepik.features.collections.framework.local.room.ImageReferenceTaggedListTypeConverter
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

class VideoGenerationMetadataDaoImpl(
    private val database: AppDatabase,
) : VideoGenerationMetadataDao {

    /**
     * Only its gson is used, for writing videoReferences as JSON and for parsing it back.
     */
    private val typeConverter = ImageReferenceTaggedListTypeConverter()

    /**
     * INSERT OR REPLACE means an entity whose key conflicts with an existing row replaces that row
     * instead of failing.
     */
    private val insertionAdapter = object : pa1<VideoGenerationMetadata>(8.toByte()) {
        // nullif(?, 0) turns an id of 0 into NULL, so an id of 0 is not stored as 0; any other id
        // is written as given.
        override fun V0(): String =
            "INSERT OR REPLACE INTO `video_generation_metadata` " +
                    "(`id`,`api`,`mode`,`prompt`,`aspectRatio`,`seconds`,`resolution`,`style`," +
                    "`cameraMotion`,`startFrameUri`,`endFrameUri`,`videoReferences`," +
                    "`durationConfig`,`createdAt`,`promptMode`) " +
                    "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholder indexes are 1-based and follow the column list: id is 1 and promptMode is
        // 15.
        override fun R0(statement: iwa, entity: VideoGenerationMetadata) {
            statement.s(1, entity.id)
            statement.U(2, entity.api)
            statement.U(3, entity.mode)
            statement.U(4, entity.prompt)
            statement.U(5, entity.aspectRatio)
            // seconds is an Int on the entity and is widened to Long here; reads narrow it back
            // with toInt().
            statement.s(6, entity.seconds.toLong())
            // Each optional text field goes through bindNullableText, so a null value takes a
            // different bind from present text.
            bindNullableText(statement, 7, entity.resolution)
            bindNullableText(statement, 8, entity.style)
            bindNullableText(statement, 9, entity.cameraMotion)
            bindNullableText(statement, 10, entity.startFrameUri)
            bindNullableText(statement, 11, entity.endFrameUri)
            // The reference list is stored as JSON text.
            bindNullableText(
                statement,
                12,
                entity.videoReferences?.let { refs ->
                    typeConverter.gson.toJson(
                        refs,
                        object : TypeToken<List<ImageReferenceTagged>>() {}.type
                    )
                }
            )
            bindNullableText(statement, 13, entity.durationConfig)
            statement.s(14, entity.createdAt)
            bindNullableText(statement, 15, entity.promptMode)
        }
    }

    /**
     * Yields at most one row, the one with the highest id, or null when the table is empty.
     */
    override fun observeAll(): Flow<VideoGenerationMetadata?> {
        return zu2.d(database, false, arrayOf("video_generation_metadata")) { conn ->
            val stmt = conn.prepare(
                "SELECT * FROM video_generation_metadata ORDER BY id DESC LIMIT 1"
            )
            // Closing in finally releases the statement even if reading a column or parsing the
            // JSON throws.
            try {
                if (stmt.step()) {
                    // videoReferences is parsed with the same List<ImageReferenceTagged> type
                    // token used when it was written.
                    VideoGenerationMetadata(
                        id = stmt.getLong(0),
                        api = stmt.getText(1),
                        mode = stmt.getText(2),
                        prompt = stmt.getText(3),
                        aspectRatio = stmt.getText(4),
                        seconds = stmt.getLong(5).toInt(),
                        resolution = stmt.nullableText(6),
                        style = stmt.nullableText(7),
                        cameraMotion = stmt.nullableText(8),
                        startFrameUri = stmt.nullableText(9),
                        endFrameUri = stmt.nullableText(10),
                        videoReferences = stmt.nullableText(11)?.let { json ->
                            typeConverter.gson.fromJson<List<ImageReferenceTagged>>(
                                json,
                                object : TypeToken<List<ImageReferenceTagged>>() {}.type,
                            )
                        },
                        durationConfig = stmt.nullableText(12),
                        createdAt = stmt.getLong(13),
                        promptMode = stmt.nullableText(14),
                    )
                } else {
                    // Reached when step() finds no row, that is, the table is empty.
                    null
                }
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * Removes every row; clear runs the same statement.
     */
    override suspend fun delete() {
        wa3.d({ conn ->
            val stmt = conn.prepare("DELETE FROM video_generation_metadata")
            try {
                // The result of step() is ignored because a DELETE returns no rows to read.
                stmt.step()
            } finally {
                stmt.close()
            }
        }, database, false, true)
    }

    /**
     * Returns all rows newest first by id; an empty table gives an empty list.
     */
    override suspend fun getAll(): List<VideoGenerationMetadata> {
        return wa3.d({ conn ->
            val stmt = conn.prepare("SELECT * FROM video_generation_metadata ORDER BY id DESC")
            try {
                val result = mutableListOf<VideoGenerationMetadata>()
                // step() returns false after the last row, so the loop adds rows in the query's
                // descending id order.
                while (stmt.step()) {
                    result.add(
                        VideoGenerationMetadata(
                            id = stmt.getLong(0),
                            api = stmt.getText(1),
                            mode = stmt.getText(2),
                            prompt = stmt.getText(3),
                            aspectRatio = stmt.getText(4),
                            seconds = stmt.getLong(5).toInt(),
                            resolution = stmt.nullableText(6),
                            style = stmt.nullableText(7),
                            cameraMotion = stmt.nullableText(8),
                            startFrameUri = stmt.nullableText(9),
                            endFrameUri = stmt.nullableText(10),
                            videoReferences = stmt.nullableText(11)?.let { json ->
                                typeConverter.gson.fromJson<List<ImageReferenceTagged>>(
                                    json,
                                    object : TypeToken<List<ImageReferenceTagged>>() {}.type,
                                )
                            },
                            durationConfig = stmt.nullableText(12),
                            createdAt = stmt.getLong(13),
                            promptMode = stmt.nullableText(14),
                        )
                    )
                }
                result
            } finally {
                stmt.close()
            }
        }, database, true, false)
    }

    override suspend fun clear() {
        wa3.d({ conn ->
            val stmt = conn.prepare("DELETE FROM video_generation_metadata")
            try {
                stmt.step()
            } finally {
                stmt.close()
            }
        }, database, false, true)
    }

    /**
     * Returns the id that insertAndReturnId reports for the written row.
     */
    override suspend fun insert(metadata: VideoGenerationMetadata): Long {
        return wa3.d({ conn ->
            insertionAdapter.insertAndReturnId(conn, metadata)
        }, database, false, true)
    }

    /**
     * Reads only the id column of the newest row; null means the table is empty.
     */
    override suspend fun getLatest(): Long? {
        return wa3.d({ conn ->
            val stmt = conn.prepare(
                "SELECT id FROM video_generation_metadata ORDER BY id DESC LIMIT 1"
            )
            try {
                if (stmt.step()) stmt.getLong(0) else null
            } finally {
                stmt.close()
            }
        }, database, true, false)
    }

    /**
     * A null value takes the v branch and present text takes U, the same call the required text
     * columns use.
     */
    private fun bindNullableText(statement: iwa, index: Int, value: String?) {
        if (value == null) {
            statement.v(index)
        } else {
            statement.U(index, value)
        }
    }

    /**
     * Checking isNull before getText maps a NULL column to a Kotlin null; every optional column is
     * read this way.
     */
    private fun iwa.nullableText(index: Int): String? {
        return if (isNull(index)) null else getText(index)
    }
}
