package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the `creations` table. Writes pass (false, true) to performSuspending, the
 * reverse of the read-only call in loadItems.
 */
class CreationDao(val db: AppDatabase) : PendingTaskCleaner {

    val mediaConverter = MediaConverter(0)
    val tagsConverter = JsonConverter(1)
    val upscaleMetadataConverter = JsonConverter(2)
    val relightLightsConverter = JsonConverter(0)

    /**
     * Binds one CreationEntity to the 51 placeholders of createQuery. Each index must match the
     * position of its column in that list.
     */
    val insertAdapter: InsertAdapter<CreationEntity> = object : InsertAdapter<CreationEntity>(8) {
        override fun bind(statement: SqlStatement, entity: CreationEntity) {
            statement.bindLong(1, entity.id)
            val identifier = entity.identifier
            // Every nullable field gets an explicit NULL at its own index, so no placeholder is
            // skipped.
            if (identifier == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, identifier)
            }
            statement.bindText(3, entity.prompt)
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
            // The spelling matches the `cratedAt` column in createQuery. Renaming only one side
            // breaks the insert.
            statement.bindText(10, entity.cratedAt)
            statement.bindLong(11, entity.width)
            statement.bindLong(12, entity.height)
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
            // ModifierListToken type, so the list's element type is kept.
            statement.bindText(18, Gson().toJson(entity.modifiers, ModifierListToken().type))
            statement.bindText(19, entity.galleryType)
            // Booleans are stored as 1 or 0.
            statement.bindLong(20, if (entity.nsfw) 1L else 0L)
            statement.bindLong(21, entity.videoTime)
            statement.bindText(22, entity.status)
            statement.bindText(23, entity.creationDate)
            statement.bindLong(24, entity.generationTime)
            statement.bindLong(25, entity.page)
            statement.bindText(26, entity.name)
            statement.bindText(27, entity.videoUrl)
            statement.bindText(28, entity.projectUrl)
            statement.bindDouble(29, entity.duration)
            val media = entity.media
            // A null media field becomes a NULL column rather than the JSON text "null" that Gson
            // would write.
            val mediaJson = if (media != null) mediaConverter.gson.toJson(media) else null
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
            val tagsJson = if (tags != null) tagsConverter.gson.toJson(tags) else null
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
                // Int widened to long for the integer column.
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
            val upscaleMetadataJson = if (upscaleMetadata != null) upscaleMetadataConverter.gson.toJson(upscaleMetadata) else null
            if (upscaleMetadataJson == null) {
                statement.bindNull(50)
            } else {
                statement.bindText(50, upscaleMetadataJson)
            }
            val relightLights = entity.relightLights
            val relightLightsJson = if (relightLights != null) relightLightsConverter.gson.toJson(relightLights) else null
            if (relightLightsJson == null) {
                statement.bindNull(51)
                // Returns after binding NULL, so the text bind below runs only when JSON was
                // produced.
                return
            }
            statement.bindText(51, relightLightsJson)
        }

        override fun createQuery(): String {
            // The column order here defines the bind indices 1..51 used in bind, with one
            // placeholder per column. A new column needs a matching entry in both places at the
            // same index. INSERT OR REPLACE deletes any existing row whose key conflicts and
            // writes this one in its place.
            return "INSERT OR REPLACE INTO `creations` (`id`,`identifier`,`prompt`,`preview`,`url`,`contentUrl`,`tool`,`toolKey`,`folderReference`,`cratedAt`,`width`,`height`,`aspectRatio`,`mode`,`api`,`model`,`slug`,`modifiers`,`galleryType`,`nsfw`,`videoTime`,`status`,`creationDate`,`generationTime`,`page`,`name`,`videoUrl`,`projectUrl`,`duration`,`media`,`content`,`errorMessage`,`isFavorite`,`tags`,`family`,`appWorkflowBoardUuid`,`appWorkflowNodeId`,`appWorkflowRunId`,`appWorkflowAppName`,`appWorkflowAppSqid`,`appWorkflowStep`,`skinVersion`,`skinSharpen`,`skinSmartGrain`,`skinSkinDetail`,`skinOptimizedFor`,`skinOutputWidth`,`skinOutputHeight`,`previousId`,`upscaleMetadata`,`relightLights`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    override suspend fun removeStale(ids: List<Long>) {
        // Example: three ids give "DELETE FROM creations WHERE id IN (?,?,?)".
        val builder = StringBuilder("DELETE FROM creations WHERE id IN (")
        val size = ids.size
        // One placeholder per id, separated by commas
        for (i in 0 until size) {
            builder.append("?")
            // A comma goes between placeholders, never after the last one.
            if (i < size - 1) {
                builder.append(",")
            }
        }
        val sql = builder.append(")").toString()
        // The placeholder count equals ids.size, so each id has exactly one slot.
        DatabaseCalls.performSuspending(IdListStatementBlock(sql, ids, 13), db, false, true)
    }

    override suspend fun insertItem(item: CreationEntity) {
        DatabaseCalls.performSuspending(ItemInsertBlock(this, item, 13), db, false, true)
    }

    override suspend fun insertItems(list: ArrayList<CreationEntity>) {
        DatabaseCalls.performSuspending(ItemsInsertBlock(this, list, 7), db, false, true)
    }

    override suspend fun executeWithKey(key: String) {
        DatabaseCalls.performSuspending(KeyStatementBlock(key, 2), db, false, true)
    }

    // Read-only, runs outside a transaction
    override suspend fun loadItems(): List<CreationEntity> {
        return DatabaseCalls.performSuspending(CreationsReadBlock(this, 5), db, true, false)
    }

    override suspend fun executeWithText(text: String) {
        DatabaseCalls.performSuspending(TextStatementBlock(text, 3), db, false, true)
    }

    override suspend fun executeStatement() {
        DatabaseCalls.performSuspending(PlainStatementBlock(13), db, false, true)
    }

    override suspend fun writeInTransaction(items: ArrayList<CreationEntity>) {
        // Unlike insertItems, this list goes through performInTransaction instead of
        // performSuspending.
        DatabaseCalls.performInTransaction(db, ItemsTransactionBlock(this, items, null))
    }

    // Re-emits whenever the creations table changes
    override val scope: Flow<List<Pair<String, Int>>>
        get() {
            // Only changes to `creations` trigger a new emission; other tables are not observed.
            val tables = arrayOf("creations")
            val block = CreationsObserveBlock(this, 8)
            return DatabaseFlows.createTableObservable(db, false, tables, block)
        }

    companion object {
        @JvmField
        val VERSION = 0
    }
}
