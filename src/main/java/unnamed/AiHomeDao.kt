package unnamed

import com.daltarel.freepik.features.home.framework.local.entities.AiHomeEntity
import com.daltarel.freepik.features.home.framework.local.entities.HomeHeaderDisplayUseCaseEntity
import com.daltarel.freepik.features.home.framework.local.entities.ReferenceImageEntity
import com.daltarel.freepik.features.home.framework.local.entities.SeedImageEntity

/**
 * Every write passes false, true to c13.d, and the single read passes true, false.
 */
class AiHomeDao(
    val database: b6a
) : AiHomeDaoInterface {

    val gsonConverter = Converters(2)
    val imageConverter = ImageConverters(1)

    /**
     * INSERT OR REPLACE overwrites any existing row with the same key. Bind indices are 1-based
     * and follow the column list.
     */
    val __insertAdapterOfAiHomeEntity = object : l21(8) {
        override fun V0(): String = "INSERT OR REPLACE INTO `ai_home` (`id`,`useCaseCategories`,`timestamp`) VALUES (?,?,?)"

        override fun R0(statement: e8a, item: Any) {
            val entity = item as AiHomeEntity
            statement.s(1, entity.id)
            // The whole category list is stored as one text column through gsonConverter.
            val _tmpUseCaseCategories = gsonConverter.toString(entity.useCaseCategories)
            statement.U(2, _tmpUseCaseCategories)
            statement.s(3, entity.timestamp)
        }
    }

    val __insertAdapterOfHomeHeaderDisplayUseCaseEntity = object : l21(8) {
        // There are 37 columns and 37 placeholders. Adding a column means updating this list, the
        // placeholder count and every bind index after it.
        override fun V0(): String = "INSERT OR REPLACE INTO `use_cases_header` (`id`,`aiHomeId`,`title`,`subtitle`,`description`,`inputType`,`isPremium`,`deepLink`,`iconUrl`,`fromVersion`,`toVersion`,`buttonAspectRatio`,`header_buttonText`,`header_herobg_type`,`header_herobg_url`,`header_herobg_preview`,`bg_type`,`bg_url`,`bg_preview`,`cfg_inputPrompt`,`cfg_family`,`cfg_mode`,`cfg_time`,`cfg_seed`,`cfg_styleId`,`cfg_effectId`,`cfg_camera`,`cfg_inputUsage`,`cfg_aspectRatioId`,`cfg_promptWithIA`,`cfg_randomPrompt`,`cfg_generatePrompt`,`cfg_requireCharacter`,`cfg_hiddenPrompt`,`cfg_targetTool`,`cfg_seedImage`,`cfg_referenceImages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun R0(statement: e8a, item: Any) {
            // Judging by the arguments, U is called with text, s with Long values, and v where the
            // value is null.
            val entity = item as HomeHeaderDisplayUseCaseEntity
            statement.U(1, entity.id)
            statement.s(2, entity.aiHomeId)
            statement.U(3, entity.title)
            val _tmpSubtitle: String? = entity.subtitle
            if (_tmpSubtitle == null) {
                statement.v(4)
            } else {
                statement.U(4, _tmpSubtitle)
            }
            statement.U(5, entity.description)
            statement.U(6, entity.inputType)
            // Booleans are stored as integers: 1 for true, 0 for false.
            val _tmp: Int = if (entity.isPremium) 1 else 0
            statement.s(7, _tmp.toLong())
            statement.U(8, entity.deepLink)
            val _tmpIconUrl: String? = entity.iconUrl
            if (_tmpIconUrl == null) {
                statement.v(9)
            } else {
                statement.U(9, _tmpIconUrl)
            }
            statement.s(10, entity.fromVersion.toLong())
            val _tmpToVersion: Int? = entity.toVersion
            if (_tmpToVersion == null) {
                statement.v(11)
            } else {
                statement.s(11, _tmpToVersion.toLong())
            }
            val _tmpButtonAspectRatio: String? = entity.buttonAspectRatio
            if (_tmpButtonAspectRatio == null) {
                statement.v(12)
            } else {
                statement.U(12, _tmpButtonAspectRatio)
            }

            // Every path binds all of indices 13 to 16, so no parameter is left unset when
            // headerInfo is missing.
            val header = entity.headerInfo
            if (header != null) {
                statement.U(13, header.buttonText)
                // If the header exists but has no background, the button text is still written and
                // only 14 to 16 become null.
                val hb = header.backgroundEntity
                if (hb != null) {
                    statement.U(14, hb.type)
                    statement.U(15, hb.url)
                    statement.U(16, hb.preview)
                } else {
                    statement.v(14)
                    statement.v(15)
                    statement.v(16)
                }
            } else {
                statement.v(13)
                statement.v(14)
                statement.v(15)
                statement.v(16)
            }

            // The row background uses 17 to 19, separate from the header background in 14 to 16.
            val _tmpBackground = entity.background
            if (_tmpBackground != null) {
                statement.U(17, _tmpBackground.type)
                statement.U(18, _tmpBackground.url)
                statement.U(19, _tmpBackground.preview)
            } else {
                statement.v(17)
                statement.v(18)
                statement.v(19)
            }

            // configParams is read without a null check, while each of its fields may be null on
            // its own.
            val _tmpConfigParams = entity.configParams
            val _tmpInputPrompt: String? = _tmpConfigParams.inputPrompt
            if (_tmpInputPrompt == null) {
                statement.v(20)
            } else {
                statement.U(20, _tmpInputPrompt)
            }
            val _tmpFamily: String? = _tmpConfigParams.family
            if (_tmpFamily == null) {
                statement.v(21)
            } else {
                statement.U(21, _tmpFamily)
            }
            val _tmpMode: String? = _tmpConfigParams.mode
            if (_tmpMode == null) {
                statement.v(22)
            } else {
                statement.U(22, _tmpMode)
            }
            val _tmpTime: Int? = _tmpConfigParams.time
            if (_tmpTime == null) {
                statement.v(23)
            } else {
                statement.s(23, _tmpTime.toLong())
            }
            val _tmpSeed: Int? = _tmpConfigParams.seed
            if (_tmpSeed == null) {
                statement.v(24)
            } else {
                statement.s(24, _tmpSeed.toLong())
            }
            val _tmpStyleId: Int? = _tmpConfigParams.styleId
            if (_tmpStyleId == null) {
                statement.v(25)
            } else {
                statement.s(25, _tmpStyleId.toLong())
            }
            val _tmpEffectId: Int? = _tmpConfigParams.effectId
            if (_tmpEffectId == null) {
                statement.v(26)
            } else {
                statement.s(26, _tmpEffectId.toLong())
            }
            val _tmpCamera: String? = _tmpConfigParams.camera
            if (_tmpCamera == null) {
                statement.v(27)
            } else {
                statement.U(27, _tmpCamera)
            }
            val _tmpInputUsage: String? = _tmpConfigParams.inputUsage
            if (_tmpInputUsage == null) {
                statement.v(28)
            } else {
                statement.U(28, _tmpInputUsage)
            }
            val _tmpAspectRatioId: Int? = _tmpConfigParams.aspectRatioId
            if (_tmpAspectRatioId == null) {
                statement.v(29)
            } else {
                statement.s(29, _tmpAspectRatioId.toLong())
            }
            val _tmpPromptWithIA: Boolean? = _tmpConfigParams.promptWithIA
            // Null stays null instead of becoming 0, so three states survive: null, 1 and 0.
            val _tmp_1: Int? = _tmpPromptWithIA?.let { if (it) 1 else 0 }
            if (_tmp_1 == null) {
                statement.v(30)
            } else {
                statement.s(30, _tmp_1.toLong())
            }
            val _tmpRandomPrompt: Boolean? = _tmpConfigParams.randomPrompt
            val _tmp_2: Int? = _tmpRandomPrompt?.let { if (it) 1 else 0 }
            if (_tmp_2 == null) {
                statement.v(31)
            } else {
                statement.s(31, _tmp_2.toLong())
            }
            val _tmpGeneratePrompt: Boolean? = _tmpConfigParams.generatePrompt
            val _tmp_3: Int? = _tmpGeneratePrompt?.let { if (it) 1 else 0 }
            if (_tmp_3 == null) {
                statement.v(32)
            } else {
                statement.s(32, _tmp_3.toLong())
            }
            val _tmpRequireCharacter: Boolean? = _tmpConfigParams.requireCharacter
            val _tmp_4: Int? = _tmpRequireCharacter?.let { if (it) 1 else 0 }
            if (_tmp_4 == null) {
                statement.v(33)
            } else {
                statement.s(33, _tmp_4.toLong())
            }
            val _tmpHiddenPrompt: String? = _tmpConfigParams.hiddenPrompt
            if (_tmpHiddenPrompt == null) {
                statement.v(34)
            } else {
                statement.U(34, _tmpHiddenPrompt)
            }
            val _tmpTargetTool: String? = _tmpConfigParams.targetTool
            if (_tmpTargetTool == null) {
                statement.v(35)
            } else {
                statement.U(35, _tmpTargetTool)
            }
            val _tmpSeedImage: SeedImageEntity? = _tmpConfigParams.seedImage
            // Only a null image becomes NULL. Any present value, including an empty reference
            // list, is converted to text.
            val _tmpSeedImageConv: String? = _tmpSeedImage?.let { imageConverter.toString(it) }
            if (_tmpSeedImageConv == null) {
                statement.v(36)
            } else {
                statement.U(36, _tmpSeedImageConv)
            }
            val _tmpReferenceImages: List<ReferenceImageEntity>? = _tmpConfigParams.referenceImages
            val _tmpReferenceImagesConv: String? = _tmpReferenceImages?.let { imageConverter.toString(it) }
            if (_tmpReferenceImagesConv == null) {
                statement.v(37)
            } else {
                statement.U(37, _tmpReferenceImagesConv)
            }
        }
    }

    override suspend fun insertUseCasesHeaders(headers: List<HomeHeaderDisplayUseCaseEntity>) {
        c13.d(DispatchLambda5(this, headers, 1), database, false, true)
    }

    /**
     * The home and its headers are written through a single c13.c call, unlike the other writes,
     * which use c13.d.
     */
    override suspend fun insertAiHomeWithHeaders(aiHome: AiHomeEntity, headers: ArrayList<HomeHeaderDisplayUseCaseEntity>) {
        c13.c(
            database,
            ReplaceAiHomeContinuation(
                this,
                aiHome,
                headers
            )
        )
    }

    /**
     * Only ai_home is passed as the observed table set. A write that touches only use_cases_header
     * is not in that set.
     */
    override fun observeAiHome(): nl4<AiHomeEntity?> = bh2.k(
        database,
        false,
        arrayOf("ai_home"),
        AiHomeTableObserver(this, 4)
    )

    /**
     * The result is nullable, so callers must handle an id with no stored row.
     */
    override suspend fun getAiHome(id: Long): AiHomeEntity? = c13.d(
        HeaderUseCasesLoader(id, this),
        database,
        true,
        false
    )

    override suspend fun insertAiHome(aiHome: AiHomeEntity) {
        c13.d(Callback4(this, aiHome, 3), database, false, true)
    }

    override suspend fun deleteById(id: Long) {
        c13.d(AiHomeActions(0, id), database, false, true)
    }

    override suspend fun deleteAll() {
        // Empties the data through FieldExtractor. No id is passed.
        c13.d(FieldExtractor(4), database, false, true)
    }
}
