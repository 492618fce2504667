/*
 * Stores one AI home record and its header use cases in two SQLite tables through Room, and reads
 * them back. The home row keeps its category list as Gson JSON text. Each header row flattens its
 * nested header info, background and config params into prefixed columns (header_, bg_, cfg_),
 * with the seed image and the reference image list again stored as JSON. Writes go through the two
 * insert adapters or prepared DELETE statements. Reads rebuild the entities column by column, and
 * observeAiHome emits again whenever ai_home changes. The column order in the header insert query
 * and the column names read back in getHeaderDisplayUseCases must stay in step.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.daltarel.freepik.features.home.framework.local.entities.AiHomeEntity
import com.daltarel.freepik.features.home.framework.local.entities.BackgroundEntity
import com.daltarel.freepik.features.home.framework.local.entities.ConfigParamsEntity
import com.daltarel.freepik.features.home.framework.local.entities.HeaderInfoEntity
import com.daltarel.freepik.features.home.framework.local.entities.HomeHeaderDisplayUseCaseEntity
import com.daltarel.freepik.features.home.framework.local.entities.ReferenceImageEntity
import com.daltarel.freepik.features.home.framework.local.entities.SeedImageEntity
import com.daltarel.freepik.features.home.framework.local.entities.UseCaseCategoryEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [AiHomeDaoInterface]. Every write runs as a write inside a transaction,
 * and the reads run read-only outside one. The category list, the seed image and the reference
 * images are stored as JSON text.
 */
class AiHomeDao(
    val database: RoomDatabase
) : AiHomeDaoInterface {

    /**
     * One Gson instance serves every JSON column, both on the write side (toJson) and on the read
     * side (fromJson).
     */
    private val gson = Gson()

    /**
     * Binds an AiHomeEntity to the three ai_home columns; insertAiHome uses it.
     */
    val __insertAdapterOfAiHomeEntity = object : EntityInsertAdapter<AiHomeEntity>() {
        // OR REPLACE makes an insert with a conflicting key overwrite the existing row instead of
        // failing, so saving id 1 again replaces that row.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `ai_home` (`id`,`useCaseCategories`,`timestamp`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AiHomeEntity) {
            // Placeholder indexes are 1-based and follow the column order in createQuery.
            statement.bindLong(1, entity.id)
            // The whole category list is stored as one text column.
            statement.bindText(2, gson.toJson(entity.useCaseCategories))
            statement.bindLong(3, entity.timestamp)
        }
    }

    /**
     * Flattens one HomeHeaderDisplayUseCaseEntity into the 37 columns of use_cases_header;
     * insertUseCasesHeaders uses it.
     */
    val __insertAdapterOfHomeHeaderDisplayUseCaseEntity = object : EntityInsertAdapter<HomeHeaderDisplayUseCaseEntity>() {
        // The 37 placeholders map by position to the 37 listed columns. Adding a field means
        // adding a column here, a bind call at the matching index below and a read in
        // getHeaderDisplayUseCases.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `use_cases_header` (`id`,`aiHomeId`,`title`,`subtitle`,`description`,`inputType`,`isPremium`,`deepLink`,`iconUrl`,`fromVersion`,`toVersion`,`buttonAspectRatio`,`header_buttonText`,`header_herobg_type`,`header_herobg_url`,`header_herobg_preview`,`bg_type`,`bg_url`,`bg_preview`,`cfg_inputPrompt`,`cfg_family`,`cfg_mode`,`cfg_time`,`cfg_seed`,`cfg_styleId`,`cfg_effectId`,`cfg_camera`,`cfg_inputUsage`,`cfg_aspectRatioId`,`cfg_promptWithIA`,`cfg_randomPrompt`,`cfg_generatePrompt`,`cfg_requireCharacter`,`cfg_hiddenPrompt`,`cfg_targetTool`,`cfg_seedImage`,`cfg_referenceImages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: HomeHeaderDisplayUseCaseEntity) {
            statement.bindText(1, entity.id)
            statement.bindLong(2, entity.aiHomeId)
            statement.bindText(3, entity.title)
            // A nullable field binds SQL NULL rather than text, and the reader turns it back into
            // null through isNull.
            val _tmpSubtitle: String? = entity.subtitle
            if (_tmpSubtitle == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpSubtitle)
            }
            statement.bindText(5, entity.description)
            statement.bindText(6, entity.inputType)
            // A non-null Boolean is stored as 1 or 0, so isPremium true gives 1. The reader treats
            // any nonzero value as true.
            val _tmp: Int = if (entity.isPremium) 1 else 0
            statement.bindLong(7, _tmp.toLong())
            statement.bindText(8, entity.deepLink)
            val _tmpIconUrl: String? = entity.iconUrl
            if (_tmpIconUrl == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpIconUrl)
            }
            // fromVersion is required and always bound; toVersion below may be NULL.
            statement.bindLong(10, entity.fromVersion.toLong())
            val _tmpToVersion: Int? = entity.toVersion
            if (_tmpToVersion == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, _tmpToVersion.toLong())
            }
            val _tmpButtonAspectRatio: String? = entity.buttonAspectRatio
            if (_tmpButtonAspectRatio == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpButtonAspectRatio)
            }

            // Header info is flattened into columns 13 to 16. With no header all four are NULL;
            // with a header but no background only 14 to 16 are NULL. Example: buttonText set and
            // backgroundEntity null binds text at 13 and NULL at 14, 15 and 16. On read, the
            // non-null header_buttonText rebuilds a HeaderInfoEntity whose background is null,
            // because header_herobg_type is NULL.
            val header = entity.headerInfo
            if (header != null) {
                statement.bindText(13, header.buttonText)
                val hb = header.backgroundEntity
                if (hb != null) {
                    statement.bindText(14, hb.type)
                    statement.bindText(15, hb.url)
                    statement.bindText(16, hb.preview)
                } else {
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                }
            } else {
                statement.bindNull(13)
                statement.bindNull(14)
                statement.bindNull(15)
                statement.bindNull(16)
            }

            // The row's own background uses columns 17 to 19. Its type, url and preview are
            // written all together or all as NULL, so the reader can test the type column alone.
            val _tmpBackground = entity.background
            if (_tmpBackground != null) {
                statement.bindText(17, _tmpBackground.type)
                statement.bindText(18, _tmpBackground.url)
                statement.bindText(19, _tmpBackground.preview)
            } else {
                statement.bindNull(17)
                statement.bindNull(18)
                statement.bindNull(19)
            }

            // configParams itself is non-null, so columns 20 to 37 always come from its fields,
            // and each of them may be NULL on its own.
            val _tmpConfigParams = entity.configParams
            val _tmpInputPrompt: String? = _tmpConfigParams.inputPrompt
            if (_tmpInputPrompt == null) {
                statement.bindNull(20)
            } else {
                statement.bindText(20, _tmpInputPrompt)
            }
            val _tmpFamily: String? = _tmpConfigParams.family
            if (_tmpFamily == null) {
                statement.bindNull(21)
            } else {
                statement.bindText(21, _tmpFamily)
            }
            val _tmpMode: String? = _tmpConfigParams.mode
            if (_tmpMode == null) {
                statement.bindNull(22)
            } else {
                statement.bindText(22, _tmpMode)
            }
            // Nullable Int values widen to Long for binding, and the reader narrows them back with
            // toInt.
            val _tmpTime: Int? = _tmpConfigParams.time
            if (_tmpTime == null) {
                statement.bindNull(23)
            } else {
                statement.bindLong(23, _tmpTime.toLong())
            }
            val _tmpSeed: Int? = _tmpConfigParams.seed
            if (_tmpSeed == null) {
                statement.bindNull(24)
            } else {
                statement.bindLong(24, _tmpSeed.toLong())
            }
            val _tmpStyleId: Int? = _tmpConfigParams.styleId
            if (_tmpStyleId == null) {
                statement.bindNull(25)
            } else {
                statement.bindLong(25, _tmpStyleId.toLong())
            }
            val _tmpEffectId: Int? = _tmpConfigParams.effectId
            if (_tmpEffectId == null) {
                statement.bindNull(26)
            } else {
                statement.bindLong(26, _tmpEffectId.toLong())
            }
            val _tmpCamera: String? = _tmpConfigParams.camera
            if (_tmpCamera == null) {
                statement.bindNull(27)
            } else {
                statement.bindText(27, _tmpCamera)
            }
            val _tmpInputUsage: String? = _tmpConfigParams.inputUsage
            if (_tmpInputUsage == null) {
                statement.bindNull(28)
            } else {
                statement.bindText(28, _tmpInputUsage)
            }
            val _tmpAspectRatioId: Int? = _tmpConfigParams.aspectRatioId
            if (_tmpAspectRatioId == null) {
                statement.bindNull(29)
            } else {
                statement.bindLong(29, _tmpAspectRatioId.toLong())
            }
            val _tmpPromptWithIA: Boolean? = _tmpConfigParams.promptWithIA
            // A nullable Boolean keeps three states: true gives 1, false gives 0 and null gives
            // NULL. An unset flag therefore reads back as null rather than false.
            val _tmp_1: Int? = _tmpPromptWithIA?.let { if (it) 1 else 0 }
            if (_tmp_1 == null) {
                statement.bindNull(30)
            } else {
                statement.bindLong(30, _tmp_1.toLong())
            }
            val _tmpRandomPrompt: Boolean? = _tmpConfigParams.randomPrompt
            val _tmp_2: Int? = _tmpRandomPrompt?.let { if (it) 1 else 0 }
            if (_tmp_2 == null) {
                statement.bindNull(31)
            } else {
                statement.bindLong(31, _tmp_2.toLong())
            }
            val _tmpGeneratePrompt: Boolean? = _tmpConfigParams.generatePrompt
            val _tmp_3: Int? = _tmpGeneratePrompt?.let { if (it) 1 else 0 }
            if (_tmp_3 == null) {
                statement.bindNull(32)
            } else {
                statement.bindLong(32, _tmp_3.toLong())
            }
            val _tmpRequireCharacter: Boolean? = _tmpConfigParams.requireCharacter
            val _tmp_4: Int? = _tmpRequireCharacter?.let { if (it) 1 else 0 }
            if (_tmp_4 == null) {
                statement.bindNull(33)
            } else {
                statement.bindLong(33, _tmp_4.toLong())
            }
            val _tmpHiddenPrompt: String? = _tmpConfigParams.hiddenPrompt
            if (_tmpHiddenPrompt == null) {
                statement.bindNull(34)
            } else {
                statement.bindText(34, _tmpHiddenPrompt)
            }
            val _tmpTargetTool: String? = _tmpConfigParams.targetTool
            if (_tmpTargetTool == null) {
                statement.bindNull(35)
            } else {
                statement.bindText(35, _tmpTargetTool)
            }
            val _tmpSeedImage: SeedImageEntity? = _tmpConfigParams.seedImage
            // The seed image object is serialized to JSON text. A null seed image stores SQL NULL,
            // not the JSON literal null.
            val _tmpSeedImageConv: String? = _tmpSeedImage?.let { gson.toJson(it) }
            if (_tmpSeedImageConv == null) {
                statement.bindNull(36)
            } else {
                statement.bindText(36, _tmpSeedImageConv)
            }
            val _tmpReferenceImages: List<ReferenceImageEntity>? = _tmpConfigParams.referenceImages
            // The whole reference image list goes into one column as one JSON array. An empty list
            // becomes [] and so still differs from NULL on read.
            val _tmpReferenceImagesConv: String? = _tmpReferenceImages?.let { gson.toJson(it) }
            if (_tmpReferenceImagesConv == null) {
                statement.bindNull(37)
            } else {
                statement.bindText(37, _tmpReferenceImagesConv)
            }
        }
    }

    /**
     * Each header goes through the OR REPLACE adapter, so an existing row with a conflicting key
     * is replaced; an empty list writes nothing.
     */
    override suspend fun insertUseCasesHeaders(headers: List<HomeHeaderDisplayUseCaseEntity>) {
        performSuspending(database, false, true) { __insertAdapterOfHomeHeaderDisplayUseCaseEntity.insert(it, headers) }
    }

    /** The home and its headers are written in one transaction. */
    override suspend fun saveAiHome(aiHome: AiHomeEntity, headers: List<HomeHeaderDisplayUseCaseEntity>) {
        // The calls inside this block share one transaction. If any step throws, the whole save is
        // rolled back and neither table is left half written.
        performInTransactionSuspending(database) {
            // Runs the interface's default saveAiHome body inside that transaction.
            super.saveAiHome(aiHome, headers)
        }
    }

    /**
     * Only the row with id 1 is read; null when that row does not exist. Only ai_home is passed as
     * the observed table set.
     */
    override fun observeAiHome(): Flow<AiHomeEntity?> =
        createFlow(database, false, arrayOf("ai_home")) { connection ->
            connection.prepare("SELECT * FROM ai_home WHERE id = 1").use { statement ->
                val idIndex = getColumnIndexOrThrow(statement, "id")
                // getColumnIndexOrThrow throws when a column is missing from the result, so a
                // schema mismatch fails here rather than reading the wrong index.
                val categoriesIndex = getColumnIndexOrThrow(statement, "useCaseCategories")
                val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
                // Only one step is taken, because the query selects id 1; when no row exists the
                // result is null.
                if (statement.step()) {
                    // A JSON column that decodes to null becomes an empty list, so the entity
                    // never holds a null list.
                    val categories: List<UseCaseCategoryEntity>? =
                        gson.fromJson(statement.getText(categoriesIndex), categoriesType)
                    AiHomeEntity(statement.getLong(idIndex), categories ?: emptyList(), statement.getLong(timestampIndex))
                } else {
                    null
                }
            }
        }

    /** Every column of use_cases_header, by name; NULL header/background columns give null entities. */
    override suspend fun getHeaderDisplayUseCases(aiHomeId: Long): List<HomeHeaderDisplayUseCaseEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM use_cases_header WHERE aiHomeId = ?").use { statement ->
                statement.bindLong(1, aiHomeId)
                // Each helper looks its column up by name on every call and maps SQL NULL to
                // Kotlin null before reading.
                fun text(name: String): String? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getText(it) }
                // Values are read as Long and narrowed to Int with toInt.
                fun int(name: String): Int? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getLong(it).toInt() }
                // Any nonzero value reads as true, 0 as false and NULL as null; for example, a
                // stored 1 in cfg_promptWithIA gives true.
                fun bool(name: String): Boolean? = int(name)?.let { it != 0 }
                // A background exists only when its _type column is non-NULL, and url and preview
                // are then required. This matches the writer, which binds all three or none; a
                // NULL url or preview next to a set type would throw at the !!.
                fun background(prefix: String) = text("${prefix}_type")?.let { BackgroundEntity(it, text("${prefix}_url")!!, text("${prefix}_preview")!!) }
                val rows = mutableListOf<HomeHeaderDisplayUseCaseEntity>()
                // Builds one entity per matching row, and no match gives an empty list.
                while (statement.step()) {
                    // Required columns use !! and optional ones keep null. isPremium is compared
                    // with true, so NULL reads as false, and header info exists only when
                    // header_buttonText is non-NULL.
                    rows += HomeHeaderDisplayUseCaseEntity(
                        id = text("id")!!, aiHomeId = int("aiHomeId")!!.toLong(), title = text("title")!!, subtitle = text("subtitle"),
                        description = text("description")!!, inputType = text("inputType")!!, isPremium = bool("isPremium") == true,
                        deepLink = text("deepLink")!!,
                        headerInfo = text("header_buttonText")?.let { HeaderInfoEntity(background("header_herobg"), it) },
                        background = background("bg"), iconUrl = text("iconUrl"),
                        configParams = ConfigParamsEntity(text("cfg_inputPrompt"), text("cfg_family"), text("cfg_mode"), int("cfg_time"),
                            int("cfg_seed"), int("cfg_styleId"), int("cfg_effectId"), text("cfg_camera"), text("cfg_inputUsage"),
                            int("cfg_aspectRatioId"), bool("cfg_promptWithIA"), bool("cfg_randomPrompt"), bool("cfg_generatePrompt"),
                            bool("cfg_requireCharacter"), text("cfg_hiddenPrompt"), text("cfg_targetTool"),
                            text("cfg_seedImage")?.let { gson.fromJson(it, SeedImageEntity::class.java) },
                            text("cfg_referenceImages")?.let { gson.fromJson<List<ReferenceImageEntity>>(it, referencesType) }),
                        fromVersion = int("fromVersion")!!, toVersion = int("toVersion"), buttonAspectRatio = text("buttonAspectRatio"),
                    )
                }
                rows
            }
        }

    override suspend fun insertAiHome(aiHome: AiHomeEntity) {
        // Writes the single home row through the OR REPLACE adapter, so saving with an existing id
        // overwrites that row.
        performSuspending(database, false, true) { __insertAdapterOfAiHomeEntity.insert(it, aiHome) }
    }

    /** Removes the header rows of one home. */
    override suspend fun deleteHeaders(aiHomeId: Long) {
        // Deletes every header row with that aiHomeId; a call that matches no rows is not an
        // error.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM use_cases_header WHERE aiHomeId = ?").use { statement ->
                statement.bindLong(1, aiHomeId)
                // step executes the DELETE. Its result is ignored because no rows come back.
                statement.step()
            }
        }
    }

    /**
     * Empties ai_home only, since this statement does not name use_cases_header. observeAiHome
     * then re-runs its query and emits null.
     */
    override suspend fun deleteAll() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM ai_home").use { it.step() }
        }
    }

    /**
     * Gson needs the full generic type to deserialize lists, because List element types are erased
     * at runtime. These tokens capture List<UseCaseCategoryEntity> and List<ReferenceImageEntity>
     * once, for all reads.
     */
    private companion object {
        val categoriesType = object : TypeToken<List<UseCaseCategoryEntity>>() {}.type
        val referencesType = object : TypeToken<List<ReferenceImageEntity>>() {}.type
    }
}
