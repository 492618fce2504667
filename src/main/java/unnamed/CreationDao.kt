/*
 * Reads and writes rows of the creations table through a Room database. insertAdapter binds every
 * CreationEntity field to the 51 placeholders of an INSERT OR REPLACE statement: nullable values
 * become NULL, booleans become 1 or 0, and list or object fields become JSON through one shared
 * Gson. readCreations reverses that mapping for every query result. Each write runs through
 * performSuspending on a prepared statement. getAll returns one snapshot, observeRecent returns a
 * Flow that reruns its query when the table changes, and replaceAll wraps the inherited replaceAll
 * in a single transaction.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the `creations` table. Writes pass (false, true) to performSuspending, the
 * reverse of the read-only call in getAll. The list and object columns are stored as JSON text.
 */
class CreationDao(val db: RoomDatabase) : PendingTaskCleaner {

    /**
     * One Gson instance serves both bind and readCreations, so the JSON written for media, tags,
     * upscaleMetadata and relightLights is parsed back with the same configuration.
     */
    private val gson = Gson()

    /**
     * Bound positions follow the column list in createQuery one for one. Adding or reordering a
     * column means changing both together, or values land in the wrong columns.
     */
    val insertAdapter: EntityInsertAdapter<CreationEntity> = object : EntityInsertAdapter<CreationEntity>() {
        override fun bind(statement: SQLiteStatement, entity: CreationEntity) {
            // id is always bound as a value. With INSERT OR REPLACE, a row that conflicts with an
            // existing row on a unique or primary key constraint replaces it.
            statement.bindLong(1, entity.id)
            val identifier = entity.identifier
            // Each nullable text field follows this pattern: null binds SQL NULL and anything else
            // binds the text, so the read side can tell a missing value from an empty string.
            if (identifier == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, identifier)
            }
            statement.bindText(3, entity.prompt)
            // Non-null text fields are bound directly. readCreations reads them with text, which
            // does no null check.
            statement.bindText(4, entity.preview)
            statement.bindText(5, entity.url)
            val contentUrl = entity.contentUrl
            if (contentUrl == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, contentUrl)
            }
            val tool = entity.tool
            if (tool == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, tool)
            }
            val toolKey = entity.toolKey
            if (toolKey == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, toolKey)
            }
            val folderReference = entity.folderReference
            if (folderReference == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, folderReference)
            }
            statement.bindText(10, entity.cratedAt)
            // Int fields such as width and height are widened to Long here, and readCreations
            // narrows them back with toInt.
            statement.bindLong(11, entity.width.toLong())
            statement.bindLong(12, entity.height.toLong())
            statement.bindText(13, entity.aspectRatio)
            statement.bindText(14, entity.mode)
            statement.bindText(15, entity.api)
            statement.bindText(16, entity.model)
            val slug = entity.slug
            if (slug == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, slug)
            }
            // modifiers is never stored as NULL. It is serialized with a fresh Gson and the
            // list type, so the list's element type is kept.
            statement.bindText(18, ModifierListTypeConverter.fromModifierList(entity.modifiers))
            statement.bindText(19, entity.galleryType)
            // nsfw is stored as 1 or 0, and any nonzero value reads back as true.
            statement.bindLong(20, if (entity.nsfw) 1L else 0L)
            statement.bindLong(21, entity.videoTime.toLong())
            statement.bindText(22, entity.status)
            statement.bindText(23, entity.creationDate)
            statement.bindLong(24, entity.generationTime.toLong())
            statement.bindLong(25, entity.page.toLong())
            statement.bindText(26, entity.name)
            statement.bindText(27, entity.videoUrl)
            statement.bindText(28, entity.projectUrl)
            // duration is widened from Float to Double for storage and narrowed back with toFloat
            // on read.
            statement.bindDouble(29, entity.duration.toDouble())
            val media = entity.media
            // A null media list binds NULL. Otherwise it is stored as JSON and read back through
            // mediaType as a list of CreationMedia.
            val mediaJson = if (media != null) gson.toJson(media) else null
            if (mediaJson == null) {
                statement.bindNull(30)
            } else {
                statement.bindText(30, mediaJson)
            }
            val content = entity.content
            if (content == null) {
                statement.bindNull(31)
            } else {
                statement.bindText(31, content)
            }
            val errorMessage = entity.errorMessage
            if (errorMessage == null) {
                statement.bindNull(32)
            } else {
                statement.bindText(32, errorMessage)
            }
            // A missing favorite flag is stored as NULL, otherwise as 1 or 0
            val isFavorite = entity.isFavorite
            val favoriteValue: Int? = if (isFavorite != null) (if (isFavorite) 1 else 0) else null
            if (favoriteValue == null) {
                statement.bindNull(33)
            } else {
                statement.bindLong(33, favoriteValue.toLong())
            }
            val tags = entity.tags
            // readCreations throws on a row whose tags column is NULL or blank, so tags must be
            // non-null for the row to be read back.
            val tagsJson = if (tags != null) gson.toJson(tags) else null
            if (tagsJson == null) {
                statement.bindNull(34)
            } else {
                statement.bindText(34, tagsJson)
            }
            val family = entity.family
            if (family == null) {
                statement.bindNull(35)
            } else {
                statement.bindText(35, family)
            }
            val appWorkflowBoardUuid = entity.appWorkflowBoardUuid
            if (appWorkflowBoardUuid == null) {
                statement.bindNull(36)
            } else {
                statement.bindText(36, appWorkflowBoardUuid)
            }
            val appWorkflowNodeId = entity.appWorkflowNodeId
            if (appWorkflowNodeId == null) {
                statement.bindNull(37)
            } else {
                statement.bindText(37, appWorkflowNodeId)
            }
            val appWorkflowRunId = entity.appWorkflowRunId
            if (appWorkflowRunId == null) {
                statement.bindNull(38)
            } else {
                // appWorkflowRunId binds as an integer or NULL and reads back through longOrNull,
                // so null survives the round trip.
                statement.bindLong(38, appWorkflowRunId)
            }
            val appWorkflowAppName = entity.appWorkflowAppName
            if (appWorkflowAppName == null) {
                statement.bindNull(39)
            } else {
                statement.bindText(39, appWorkflowAppName)
            }
            val appWorkflowAppSqid = entity.appWorkflowAppSqid
            if (appWorkflowAppSqid == null) {
                statement.bindNull(40)
            } else {
                statement.bindText(40, appWorkflowAppSqid)
            }
            val appWorkflowStep = entity.appWorkflowStep
            if (appWorkflowStep == null) {
                statement.bindNull(41)
            } else {
                statement.bindText(41, appWorkflowStep)
            }
            val skinVersion = entity.skinVersion
            if (skinVersion == null) {
                statement.bindNull(42)
            } else {
                statement.bindText(42, skinVersion)
            }
            val skinSharpen = entity.skinSharpen
            // The three skin tuning values bind as REAL or NULL and read back through
            // doubleOrNull, which keeps null distinct from 0.0.
            if (skinSharpen == null) {
                statement.bindNull(43)
            } else {
                statement.bindDouble(43, skinSharpen)
            }
            val skinSmartGrain = entity.skinSmartGrain
            if (skinSmartGrain == null) {
                statement.bindNull(44)
            } else {
                statement.bindDouble(44, skinSmartGrain)
            }
            val skinSkinDetail = entity.skinSkinDetail
            if (skinSkinDetail == null) {
                statement.bindNull(45)
            } else {
                statement.bindDouble(45, skinSkinDetail)
            }
            val skinOptimizedFor = entity.skinOptimizedFor
            if (skinOptimizedFor == null) {
                statement.bindNull(46)
            } else {
                statement.bindText(46, skinOptimizedFor)
            }
            val skinOutputWidth = entity.skinOutputWidth
            if (skinOutputWidth == null) {
                statement.bindNull(47)
            } else {
                // Output width and height are nullable Ints, widened here and narrowed back with
                // toInt on read.
                statement.bindLong(47, skinOutputWidth.toLong())
            }
            val skinOutputHeight = entity.skinOutputHeight
            if (skinOutputHeight == null) {
                statement.bindNull(48)
            } else {
                statement.bindLong(48, skinOutputHeight.toLong())
            }
            val previousId = entity.previousId
            if (previousId == null) {
                statement.bindNull(49)
            } else {
                statement.bindLong(49, previousId)
            }
            val upscaleMetadata = entity.upscaleMetadata
            // upscaleMetadata is a single object rather than a list, so it is read back with its
            // class instead of a TypeToken.
            val upscaleMetadataJson = if (upscaleMetadata != null) gson.toJson(upscaleMetadata) else null
            if (upscaleMetadataJson == null) {
                statement.bindNull(50)
            } else {
                statement.bindText(50, upscaleMetadataJson)
            }
            val relightLights = entity.relightLights
            val relightLightsJson = if (relightLights != null) gson.toJson(relightLights) else null
            // The last column returns early on NULL, so the text bind below runs only for non-null
            // JSON.
            if (relightLightsJson == null) {
                statement.bindNull(51)
                return
            }
            statement.bindText(51, relightLightsJson)
        }

        override fun createQuery(): String {
            // The statement names 51 columns and has 51 placeholders. With OR REPLACE, a
            // constraint conflict removes the old row and inserts this one instead of failing.
            return "INSERT OR REPLACE INTO `creations` (`id`,`identifier`,`prompt`,`preview`,`url`,`contentUrl`,`tool`,`toolKey`,`folderReference`,`cratedAt`,`width`,`height`,`aspectRatio`,`mode`,`api`,`model`,`slug`,`modifiers`,`galleryType`,`nsfw`,`videoTime`,`status`,`creationDate`,`generationTime`,`page`,`name`,`videoUrl`,`projectUrl`,`duration`,`media`,`content`,`errorMessage`,`isFavorite`,`tags`,`family`,`appWorkflowBoardUuid`,`appWorkflowNodeId`,`appWorkflowRunId`,`appWorkflowAppName`,`appWorkflowAppSqid`,`appWorkflowStep`,`skinVersion`,`skinSharpen`,`skinSmartGrain`,`skinSkinDetail`,`skinOptimizedFor`,`skinOutputWidth`,`skinOutputHeight`,`previousId`,`upscaleMetadata`,`relightLights`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    override suspend fun deleteByIds(ids: List<Long>) {
        // Example: three ids give "DELETE FROM creations WHERE id IN (?,?,?)". The placeholder
        // count equals ids.size, so each id has exactly one slot.
        val sql = ids.joinToString(",", "DELETE FROM creations WHERE id IN (", ")") { "?" }
        // An empty ids list gives IN (), which SQLite accepts and which matches no row.
        performSuspending(db, false, true) { connection ->
            connection.prepare(sql).use { statement ->
                ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                // A single step executes the DELETE; the statement yields no rows to iterate.
                statement.step()
            }
        }
    }

    override suspend fun insert(item: CreationEntity) {
        // The adapter prepares createQuery, binds the entity and executes it on the connection
        // handed to the block.
        performSuspending(db, false, true) { insertAdapter.insert(it, item) }
    }

    override suspend fun insertAll(items: List<CreationEntity>) {
        // Each item is bound and executed in turn with the same replace-on-conflict statement, and
        // an empty list writes nothing.
        performSuspending(db, false, true) { insertAdapter.insert(it, items) }
    }

    override suspend fun deleteByIdentifier(identifier: String) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM creations WHERE identifier = ?").use { statement ->
                statement.bindText(1, identifier)
                // Rows whose identifier is NULL never match = ?, so this delete leaves them in
                // place.
                statement.step()
            }
        }
    }

    // Read-only, runs outside a transaction
    override suspend fun getAll(): List<CreationEntity> =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT * FROM creations").use { readCreations(it) }
        }

    /** Removes every row. */
    override suspend fun deleteAll() {
        // Runs through the same write path as the other deletes; an empty table is left unchanged.
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM creations").use { it.step() }
        }
    }

    /** Unlike insertAll, the whole replacement runs in one transaction. */
    override suspend fun replaceAll(remoteItems: List<CreationEntity>) {
        performInTransactionSuspending(db) {
            // Calls the inherited replaceAll inside the transaction block, so whatever database
            // calls it makes commit or roll back together.
            super.replaceAll(remoteItems)
        }
    }

    /**
     * Re-emits whenever the creations table changes: at most 50 rows, newest creationDate first,
     * ties ordered by id descending so the order is stable across reads.
     */
    override fun observeRecent(): Flow<List<CreationEntity>> =
        createFlow(db, false, arrayOf("creations")) { connection ->
            connection.prepare("SELECT * FROM creations ORDER BY creationDate DESC, id DESC LIMIT 50").use { readCreations(it) }
        }

    /**
     * Maps every row. Column positions are looked up once by name before stepping; a NULL or blank
     * JSON column reads as null, and a row whose tags are missing aborts the query.
     */
    private fun readCreations(statement: SQLiteStatement): List<CreationEntity> {
        // getColumnIndexOrThrow fails when a column is missing from the result, so a result
        // lacking any listed column makes the query throw before the first row.
        fun index(name: String) = getColumnIndexOrThrow(statement, name)
        val names = listOf("id", "identifier", "prompt", "preview", "url", "contentUrl", "tool", "toolKey",
            "folderReference", "cratedAt", "width", "height", "aspectRatio", "mode", "api", "model", "slug",
            "modifiers", "galleryType", "nsfw", "videoTime", "status", "creationDate", "generationTime", "page",
            "name", "videoUrl", "projectUrl", "duration", "media", "content", "errorMessage", "isFavorite", "tags",
            "family", "appWorkflowBoardUuid", "appWorkflowNodeId", "appWorkflowRunId", "appWorkflowAppName",
            "appWorkflowAppSqid", "appWorkflowStep", "skinVersion", "skinSharpen", "skinSmartGrain",
            "skinSkinDetail", "skinOptimizedFor", "skinOutputWidth", "skinOutputHeight", "previousId",
            "upscaleMetadata", "relightLights")
        // Positions are resolved once per query and reused for every row. c.getValue throws for
        // any name not in this list.
        val c = names.associateWith { index(it) }
        // text and long read without a null check. They are used only for columns that bind never
        // writes as NULL.
        fun text(name: String) = statement.getText(c.getValue(name))
        // The OrNull readers check isNull first, so NULL becomes Kotlin null rather than an empty
        // string or 0.
        fun textOrNull(name: String) = c.getValue(name).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun long(name: String) = statement.getLong(c.getValue(name))
        fun longOrNull(name: String) = c.getValue(name).let { if (statement.isNull(it)) null else statement.getLong(it) }
        fun doubleOrNull(name: String) = c.getValue(name).let { if (statement.isNull(it)) null else statement.getDouble(it) }
        // Gson parses into the runtime type passed in, while T only types the result for the
        // caller, so the two must agree. For example, tags pairs List<String> with tagsType.
        fun <T> json(name: String, type: java.lang.reflect.Type): T? =
            textOrNull(name)?.takeUnless { it.isBlank() }?.let { gson.fromJson<T>(it, type) }
        // Rows are appended in the order the statement steps, so a query's ORDER BY carries
        // through to the list; a query with no rows gives an empty list.
        val result = mutableListOf<CreationEntity>()
        while (statement.step()) {
            // Booleans read nonzero as true, Int columns narrow from Long with toInt, and tags go
            // through checkNotNull, which throws IllegalStateException with its message.
            result.add(
                CreationEntity(
                    id = long("id"),
                    identifier = textOrNull("identifier"),
                    prompt = text("prompt"),
                    preview = text("preview"),
                    url = text("url"),
                    contentUrl = textOrNull("contentUrl"),
                    tool = textOrNull("tool"),
                    toolKey = textOrNull("toolKey"),
                    folderReference = textOrNull("folderReference"),
                    cratedAt = text("cratedAt"),
                    width = long("width").toInt(),
                    height = long("height").toInt(),
                    aspectRatio = text("aspectRatio"),
                    mode = text("mode"),
                    api = text("api"),
                    model = text("model"),
                    slug = textOrNull("slug"),
                    modifiers = ModifierListTypeConverter.toModifierList(text("modifiers")),
                    galleryType = text("galleryType"),
                    nsfw = long("nsfw").toInt() != 0,
                    videoTime = long("videoTime").toInt(),
                    status = text("status"),
                    creationDate = text("creationDate"),
                    generationTime = long("generationTime").toInt(),
                    page = long("page").toInt(),
                    name = text("name"),
                    videoUrl = text("videoUrl"),
                    projectUrl = text("projectUrl"),
                    duration = statement.getDouble(c.getValue("duration")).toFloat(),
                    media = json("media", mediaType),
                    content = textOrNull("content"),
                    errorMessage = textOrNull("errorMessage"),
                    isFavorite = longOrNull("isFavorite")?.let { it.toInt() != 0 },
                    tags = checkNotNull(json<List<String>>("tags", tagsType)) { "Expected NON-NULL tags, but it was NULL." },
                    family = textOrNull("family"),
                    appWorkflowBoardUuid = textOrNull("appWorkflowBoardUuid"),
                    appWorkflowNodeId = textOrNull("appWorkflowNodeId"),
                    appWorkflowRunId = longOrNull("appWorkflowRunId"),
                    appWorkflowAppName = textOrNull("appWorkflowAppName"),
                    appWorkflowAppSqid = textOrNull("appWorkflowAppSqid"),
                    appWorkflowStep = textOrNull("appWorkflowStep"),
                    skinVersion = textOrNull("skinVersion"),
                    skinSharpen = doubleOrNull("skinSharpen"),
                    skinSmartGrain = doubleOrNull("skinSmartGrain"),
                    skinSkinDetail = doubleOrNull("skinSkinDetail"),
                    skinOptimizedFor = textOrNull("skinOptimizedFor"),
                    skinOutputWidth = longOrNull("skinOutputWidth")?.toInt(),
                    skinOutputHeight = longOrNull("skinOutputHeight")?.toInt(),
                    previousId = longOrNull("previousId"),
                    upscaleMetadata = json("upscaleMetadata", UpscaleMetadata::class.java),
                    relightLights = json("relightLights", relightLightsType),
                )
            )
        }
        return result
    }

    /**
     * The TypeTokens keep the element types of the generic lists, so Gson builds the listed
     * element classes instead of generic maps.
     */
    private companion object {
        val mediaType = object : TypeToken<List<CreationMedia>>() {}.type
        val tagsType = object : TypeToken<List<String>>() {}.type
        val relightLightsType = object : TypeToken<List<RelightLight>>() {}.type
    }
}
