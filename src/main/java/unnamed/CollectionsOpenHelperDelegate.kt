package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.daltarel.freepik.features.collections.framework.local.room.CollectionsRoomDatabase_Impl

/**
 * Creates and checks the five tables of the collections database (user_collections_table,
 * creations, deleted_creations, image_generation_metadata, video_generation_metadata). The columns
 * follow the insert statements of the DAOs. The identity hash is the MD5 of the CREATE statements;
 * it is written into room_master_table, so a table change needs a new hash (the database is built
 * with a destructive fallback).
 */
internal class CollectionsOpenHelperDelegate(private val database: CollectionsRoomDatabase_Impl) :
    RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_collections_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `preview1` TEXT NOT NULL, `preview2` TEXT NOT NULL, `preview3` TEXT NOT NULL, `type` TEXT NOT NULL, `elements` INTEGER NOT NULL, `shareLink` TEXT NOT NULL, `ownershipLabel` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `hasResourceInCollection` INTEGER NOT NULL, `createdAt` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `creations` (`id` INTEGER NOT NULL, `identifier` TEXT, `prompt` TEXT NOT NULL, `preview` TEXT NOT NULL, `url` TEXT NOT NULL, `contentUrl` TEXT, `tool` TEXT, `toolKey` TEXT, `folderReference` TEXT, `cratedAt` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `aspectRatio` TEXT NOT NULL, `mode` TEXT NOT NULL, `api` TEXT NOT NULL, `model` TEXT NOT NULL, `slug` TEXT, `modifiers` TEXT NOT NULL, `galleryType` TEXT NOT NULL, `nsfw` INTEGER NOT NULL, `videoTime` INTEGER NOT NULL, `status` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `generationTime` INTEGER NOT NULL, `page` INTEGER NOT NULL, `name` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `projectUrl` TEXT NOT NULL, `duration` REAL NOT NULL, `media` TEXT, `content` TEXT, `errorMessage` TEXT, `isFavorite` INTEGER, `tags` TEXT, `family` TEXT, `appWorkflowBoardUuid` TEXT, `appWorkflowNodeId` TEXT, `appWorkflowRunId` INTEGER, `appWorkflowAppName` TEXT, `appWorkflowAppSqid` TEXT, `appWorkflowStep` TEXT, `skinVersion` TEXT, `skinSharpen` REAL, `skinSmartGrain` REAL, `skinSkinDetail` REAL, `skinOptimizedFor` TEXT, `skinOutputWidth` INTEGER, `skinOutputHeight` INTEGER, `previousId` INTEGER, `upscaleMetadata` TEXT, `relightLights` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `deleted_creations` (`creationId` TEXT NOT NULL, `deletedAt` INTEGER NOT NULL, PRIMARY KEY(`creationId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `image_generation_metadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mode` TEXT NOT NULL, `prompt` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `resolution` TEXT, `modifiers` TEXT NOT NULL, `references` TEXT, `cinematographer` TEXT, `createdAt` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_generation_metadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `api` TEXT NOT NULL, `mode` TEXT NOT NULL, `prompt` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `seconds` INTEGER NOT NULL, `resolution` TEXT, `style` TEXT, `cameraMotion` TEXT, `startFrameUri` TEXT, `endFrameUri` TEXT, `videoReferences` TEXT, `durationConfig` TEXT, `createdAt` INTEGER NOT NULL, `promptMode` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `user_collections_table`")
        connection.execSQL("DROP TABLE IF EXISTS `creations`")
        connection.execSQL("DROP TABLE IF EXISTS `deleted_creations`")
        connection.execSQL("DROP TABLE IF EXISTS `image_generation_metadata`")
        connection.execSQL("DROP TABLE IF EXISTS `video_generation_metadata`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    /** Compares each table with the columns above; the first mismatch is reported with both schemas. */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columns_user_collections_table = mutableMapOf<String, TableInfo.Column>()
        _columns_user_collections_table.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        _columns_user_collections_table.put("name", TableInfo.Column(name = "name", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_user_collections_table.put("description", TableInfo.Column(name = "description", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_user_collections_table.put("preview1", TableInfo.Column(name = "preview1", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_user_collections_table.put("preview2", TableInfo.Column(name = "preview2", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_user_collections_table.put("preview3", TableInfo.Column(name = "preview3", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_user_collections_table.put("type", TableInfo.Column(name = "type", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_user_collections_table.put("elements", TableInfo.Column(name = "elements", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_user_collections_table.put("shareLink", TableInfo.Column(name = "shareLink", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_user_collections_table.put("ownershipLabel", TableInfo.Column(name = "ownershipLabel", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_user_collections_table.put("isPremium", TableInfo.Column(name = "isPremium", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_user_collections_table.put("hasResourceInCollection", TableInfo.Column(name = "hasResourceInCollection", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_user_collections_table.put("createdAt", TableInfo.Column(name = "createdAt", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        check(connection, TableInfo("user_collections_table", _columns_user_collections_table, mutableSetOf(), mutableSetOf()), "unnamed.CollectionEntity")?.let { return it }
        val _columns_creations = mutableMapOf<String, TableInfo.Column>()
        _columns_creations.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        _columns_creations.put("identifier", TableInfo.Column(name = "identifier", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("prompt", TableInfo.Column(name = "prompt", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("preview", TableInfo.Column(name = "preview", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("url", TableInfo.Column(name = "url", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("contentUrl", TableInfo.Column(name = "contentUrl", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("tool", TableInfo.Column(name = "tool", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("toolKey", TableInfo.Column(name = "toolKey", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("folderReference", TableInfo.Column(name = "folderReference", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("cratedAt", TableInfo.Column(name = "cratedAt", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("width", TableInfo.Column(name = "width", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("height", TableInfo.Column(name = "height", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("aspectRatio", TableInfo.Column(name = "aspectRatio", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("mode", TableInfo.Column(name = "mode", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("api", TableInfo.Column(name = "api", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("model", TableInfo.Column(name = "model", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("slug", TableInfo.Column(name = "slug", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("modifiers", TableInfo.Column(name = "modifiers", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("galleryType", TableInfo.Column(name = "galleryType", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("nsfw", TableInfo.Column(name = "nsfw", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("videoTime", TableInfo.Column(name = "videoTime", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("status", TableInfo.Column(name = "status", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("creationDate", TableInfo.Column(name = "creationDate", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("generationTime", TableInfo.Column(name = "generationTime", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("page", TableInfo.Column(name = "page", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("name", TableInfo.Column(name = "name", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("videoUrl", TableInfo.Column(name = "videoUrl", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("projectUrl", TableInfo.Column(name = "projectUrl", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("duration", TableInfo.Column(name = "duration", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("media", TableInfo.Column(name = "media", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("content", TableInfo.Column(name = "content", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("errorMessage", TableInfo.Column(name = "errorMessage", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("isFavorite", TableInfo.Column(name = "isFavorite", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("tags", TableInfo.Column(name = "tags", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("family", TableInfo.Column(name = "family", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("appWorkflowBoardUuid", TableInfo.Column(name = "appWorkflowBoardUuid", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("appWorkflowNodeId", TableInfo.Column(name = "appWorkflowNodeId", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("appWorkflowRunId", TableInfo.Column(name = "appWorkflowRunId", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("appWorkflowAppName", TableInfo.Column(name = "appWorkflowAppName", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("appWorkflowAppSqid", TableInfo.Column(name = "appWorkflowAppSqid", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("appWorkflowStep", TableInfo.Column(name = "appWorkflowStep", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("skinVersion", TableInfo.Column(name = "skinVersion", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("skinSharpen", TableInfo.Column(name = "skinSharpen", type = "REAL", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("skinSmartGrain", TableInfo.Column(name = "skinSmartGrain", type = "REAL", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("skinSkinDetail", TableInfo.Column(name = "skinSkinDetail", type = "REAL", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("skinOptimizedFor", TableInfo.Column(name = "skinOptimizedFor", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("skinOutputWidth", TableInfo.Column(name = "skinOutputWidth", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("skinOutputHeight", TableInfo.Column(name = "skinOutputHeight", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("previousId", TableInfo.Column(name = "previousId", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("upscaleMetadata", TableInfo.Column(name = "upscaleMetadata", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_creations.put("relightLights", TableInfo.Column(name = "relightLights", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        check(connection, TableInfo("creations", _columns_creations, mutableSetOf(), mutableSetOf()), "unnamed.CreationEntity")?.let { return it }
        val _columns_deleted_creations = mutableMapOf<String, TableInfo.Column>()
        _columns_deleted_creations.put("creationId", TableInfo.Column(name = "creationId", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        _columns_deleted_creations.put("deletedAt", TableInfo.Column(name = "deletedAt", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        check(connection, TableInfo("deleted_creations", _columns_deleted_creations, mutableSetOf(), mutableSetOf()), "unnamed.DeletedCreation")?.let { return it }
        val _columns_image_generation_metadata = mutableMapOf<String, TableInfo.Column>()
        _columns_image_generation_metadata.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        _columns_image_generation_metadata.put("mode", TableInfo.Column(name = "mode", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_image_generation_metadata.put("prompt", TableInfo.Column(name = "prompt", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_image_generation_metadata.put("aspectRatio", TableInfo.Column(name = "aspectRatio", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_image_generation_metadata.put("width", TableInfo.Column(name = "width", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_image_generation_metadata.put("height", TableInfo.Column(name = "height", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_image_generation_metadata.put("resolution", TableInfo.Column(name = "resolution", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_image_generation_metadata.put("modifiers", TableInfo.Column(name = "modifiers", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_image_generation_metadata.put("references", TableInfo.Column(name = "references", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_image_generation_metadata.put("cinematographer", TableInfo.Column(name = "cinematographer", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_image_generation_metadata.put("createdAt", TableInfo.Column(name = "createdAt", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        check(connection, TableInfo("image_generation_metadata", _columns_image_generation_metadata, mutableSetOf(), mutableSetOf()), "unnamed.ImageGenerationMetadataEntity")?.let { return it }
        val _columns_video_generation_metadata = mutableMapOf<String, TableInfo.Column>()
        _columns_video_generation_metadata.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("api", TableInfo.Column(name = "api", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("mode", TableInfo.Column(name = "mode", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("prompt", TableInfo.Column(name = "prompt", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("aspectRatio", TableInfo.Column(name = "aspectRatio", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("seconds", TableInfo.Column(name = "seconds", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("resolution", TableInfo.Column(name = "resolution", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("style", TableInfo.Column(name = "style", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("cameraMotion", TableInfo.Column(name = "cameraMotion", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("startFrameUri", TableInfo.Column(name = "startFrameUri", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("endFrameUri", TableInfo.Column(name = "endFrameUri", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("videoReferences", TableInfo.Column(name = "videoReferences", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("durationConfig", TableInfo.Column(name = "durationConfig", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("createdAt", TableInfo.Column(name = "createdAt", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columns_video_generation_metadata.put("promptMode", TableInfo.Column(name = "promptMode", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        check(connection, TableInfo("video_generation_metadata", _columns_video_generation_metadata, mutableSetOf(), mutableSetOf()), "unnamed.VideoGenerationMetadataEntity")?.let { return it }
        return RoomOpenDelegate.ValidationResult(true, null)
    }

    private fun check(connection: SQLiteConnection, expected: TableInfo, entity: String): RoomOpenDelegate.ValidationResult? {
        val existing = TableInfo.read(connection, expected.name)
        if (expected == existing) return null
        return RoomOpenDelegate.ValidationResult(false, "${expected.name}($entity).\n Expected:\n$expected\n Found:\n$existing")
    }

    private companion object {
        const val IDENTITY_HASH = "c7ce6af9bc1e159b229050ea316237ea"
    }
}
