/*
 * Stores and reads search filter settings in the search_filters table, turning each typed field
 * into TEXT and back through a FiltersConverter. insert writes one entity with INSERT OR REPLACE,
 * loadSearchFilters reads back only the row whose id is 1, deleteAll empties the table, and
 * observeAll emits the whole table as a list whenever it changes. Writes run through
 * performSuspending inside a transaction, while the single-row read runs read-only without one.
 * The insert's column list must stay aligned with the bind indices, and each field's from* and to*
 * converter methods must stay inverses.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.daltarel.freepik.features.filters.framework.local.database.models.FiltersConverter
import com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity
import kotlinx.coroutines.flow.Flow

/**
 * Each operation borrows a connection from the given RoomDatabase only for the length of its
 * block; no rows are cached here, so every call goes to the database.
 */
class SearchFiltersDao(private val __db: RoomDatabase) : FilterDao {
  /**
   * Built once in init and reused for every insert; it owns the SQL text and the mapping from
   * entity fields to placeholders.
   */
  private val __insertAdapterOfSearchFiltersEntity: EntityInsertAdapter<SearchFiltersEntity>
  /**
   * One converter instance serves the insert binding and both read paths, so text written by a
   * from* method is later parsed by the matching to* method.
   */
  private val converter: FiltersConverter = FiltersConverter()
  init {
    // The adapter is created before any method can run, so insert never sees it unset.
    this.__insertAdapterOfSearchFiltersEntity = object : EntityInsertAdapter<SearchFiltersEntity>() {
      // Placeholder n fills the nth listed column, and bind fills them 1 to 25 in that order.
      // nullif(?, 0) stores an id of 0 as NULL, and any other id is written as given. OR REPLACE
      // makes SQLite delete any existing row that conflicts on a unique or primary key before
      // inserting, so inserting id 1 again overwrites the saved filters instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `search_filters` (`id`,`sort`,`license`,`iconLicense`,`people`,`age`,`gender`,`ethnicity`,`numberPeople`,`fpChoice`,`color`,`orientations`,`resolution`,`fps`,`videoType`,`videoLength`,`aspectRatio`,`fileType`,`shape`,`style`,`colorTypes`,`ai`,`aiTool`,`aiPrompt`,`quickEdit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fields read through ?.let skip the converter when null and bind SQL NULL; fields handed
      // straight to the converter bind NULL only when the converter itself returns null.
      protected override fun bind(statement: SQLiteStatement, entity: SearchFiltersEntity) {
        // The Int id is widened to Long for binding; both read paths narrow it back with toInt.
        statement.bindLong(1, entity.id.toLong())
        // Template for the optional fields below: a null sort never reaches the converter and
        // binds NULL, otherwise its converted text goes to index 2.
        val _tmpSort: String? = entity.sort?.let { converter.fromSort(it) }
        if (_tmpSort == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSort)
        }
        val _tmpLicense: String? = entity.license?.let { converter.fromLicense(it) }
        if (_tmpLicense == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLicense)
        }
        val _tmpIconLicense: String? = entity.iconLicense?.let { converter.fromIconLicense(it) }
        if (_tmpIconLicense == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpIconLicense)
        }
        val _tmpPeople: String? = entity.people?.let { converter.fromPeople(it) }
        if (_tmpPeople == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPeople)
        }
        // age is passed to the converter with no null check here, so whether this column ends up
        // NULL or text is decided by what fromAgeList returns; gender, ethnicity, resolution, fps
        // and fileType follow the same rule.
        val _tmpAge: String? = converter.fromAgeList(entity.age)
        if (_tmpAge == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAge)
        }
        val _tmpGender: String? = converter.fromGenderList(entity.gender)
        if (_tmpGender == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpGender)
        }
        val _tmpEthnicity: String? = converter.fromEthnicityList(entity.ethnicity)
        if (_tmpEthnicity == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpEthnicity)
        }
        // numberPeople is an optional single value, so it follows the ?.let template and binds
        // NULL at index 9 when absent.
        val _tmpNumberPeople: String? = entity.numberPeople?.let { converter.fromNumberPeople(it) }
        if (_tmpNumberPeople == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNumberPeople)
        }
        // fpChoice has no NULL branch: it is bound as text on every insert, and both read paths
        // call getText on it without an isNull check.
        statement.bindText(10, converter.fromFpChoice(entity.fpChoice))
        val _tmpColor: String? = entity.color?.let { converter.fromColor(it) }
        if (_tmpColor == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpColor)
        }
        // orientations holds a list yet is handled like the optional fields: a null list binds
        // NULL without calling the converter.
        val _tmpOrientations: String? = entity.orientations?.let { converter.fromOrientationList(it) }
        if (_tmpOrientations == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpOrientations)
        }
        val _tmpResolution: String? = converter.fromResolutionList(entity.resolution)
        if (_tmpResolution == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpResolution)
        }
        val _tmpFps: String? = converter.fromFpsList(entity.fps)
        if (_tmpFps == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpFps)
        }
        val _tmpVideoType: String? = entity.videoType?.let { converter.fromVideo(it) }
        if (_tmpVideoType == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpVideoType)
        }
        // videoLength goes to the converter without a null check, like the list fields, so
        // fromVideoLength decides whether index 16 is NULL.
        val _tmpVideoLength: String? = converter.fromVideoLength(entity.videoLength)
        if (_tmpVideoLength == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpVideoLength)
        }
        val _tmpAspectRatio: String? = entity.aspectRatio?.let { converter.fromAspectRatio(it) }
        if (_tmpAspectRatio == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpAspectRatio)
        }
        val _tmpFileType: String? = converter.fromFileTypeList(entity.fileType)
        if (_tmpFileType == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpFileType)
        }
        val _tmpShape: String? = entity.shape?.let { converter.fromShape(it) }
        if (_tmpShape == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpShape)
        }
        val _tmpStyle: String? = entity.style?.let { converter.fromStyle(it) }
        if (_tmpStyle == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpStyle)
        }
        // Written with fromTypeColors and read back with toTypeColor, so those two converter
        // methods must stay inverses of each other.
        val _tmpColorTypes: String? = entity.colorTypes?.let { converter.fromTypeColors(it) }
        if (_tmpColorTypes == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpColorTypes)
        }
        val _tmpAi: String? = entity.ai?.let { converter.fromAi(it) }
        if (_tmpAi == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpAi)
        }
        val _tmpAiTool: String? = entity.aiTool?.let { converter.fromAiTool(it) }
        if (_tmpAiTool == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpAiTool)
        }
        // The last two columns, aiPrompt and quickEdit, behave like fpChoice: bound as text on
        // every insert and read without a NULL check.
        statement.bindText(24, converter.fromAiPrompt(entity.aiPrompt))
        statement.bindText(25, converter.fromQuickEdit(entity.quickEdit))
      }
    }
  }

  /**
   * Runs read-only and outside a transaction. Returns the entity stored under id 1, or null when
   * there is none: after inserting an entity with id 1 it comes back here, but if only id 2 was
   * inserted this returns null even though observeAll would list that row.
   */
  public override suspend fun loadSearchFilters(): SearchFiltersEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from search_filters where id = 1 limit 1"
    // Whatever happens while mapping, the finally block closes this statement.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Columns are found by name, so the column order of select * does not matter, but a column
      // missing from the table throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
      val _columnIndexOfLicense: Int = getColumnIndexOrThrow(_stmt, "license")
      val _columnIndexOfIconLicense: Int = getColumnIndexOrThrow(_stmt, "iconLicense")
      val _columnIndexOfPeople: Int = getColumnIndexOrThrow(_stmt, "people")
      val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
      val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
      val _columnIndexOfEthnicity: Int = getColumnIndexOrThrow(_stmt, "ethnicity")
      val _columnIndexOfNumberPeople: Int = getColumnIndexOrThrow(_stmt, "numberPeople")
      val _columnIndexOfFpChoice: Int = getColumnIndexOrThrow(_stmt, "fpChoice")
      val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
      val _columnIndexOfOrientations: Int = getColumnIndexOrThrow(_stmt, "orientations")
      val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
      val _columnIndexOfFps: Int = getColumnIndexOrThrow(_stmt, "fps")
      val _columnIndexOfVideoType: Int = getColumnIndexOrThrow(_stmt, "videoType")
      val _columnIndexOfVideoLength: Int = getColumnIndexOrThrow(_stmt, "videoLength")
      val _columnIndexOfAspectRatio: Int = getColumnIndexOrThrow(_stmt, "aspectRatio")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfShape: Int = getColumnIndexOrThrow(_stmt, "shape")
      val _columnIndexOfStyle: Int = getColumnIndexOrThrow(_stmt, "style")
      val _columnIndexOfColorTypes: Int = getColumnIndexOrThrow(_stmt, "colorTypes")
      val _columnIndexOfAi: Int = getColumnIndexOrThrow(_stmt, "ai")
      val _columnIndexOfAiTool: Int = getColumnIndexOrThrow(_stmt, "aiTool")
      val _columnIndexOfAiPrompt: Int = getColumnIndexOrThrow(_stmt, "aiPrompt")
      val _columnIndexOfQuickEdit: Int = getColumnIndexOrThrow(_stmt, "quickEdit")
      // Assigned exactly once on each branch: a mapped entity when step() finds a row, otherwise
      // null.
      val _result: SearchFiltersEntity?
      if (_stmt.step()) {
        val _tmpId: Int
        // toInt keeps only the low 32 bits of the stored value, so an id of 1 reads back as 1 but
        // one above Int.MAX_VALUE would not read back unchanged.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpSort: String?
        if (_stmt.isNull(_columnIndexOfSort)) {
          _tmpSort = null
        } else {
          _tmpSort = _stmt.getText(_columnIndexOfSort)
        }
        // Each nullable column is tested with isNull first so the converter only ever sees real
        // text; a NULL sort becomes a null field.
        val _tmp = _tmpSort?.let { converter.toSort(it) }
        val _tmpLicense: String?
        if (_stmt.isNull(_columnIndexOfLicense)) {
          _tmpLicense = null
        } else {
          _tmpLicense = _stmt.getText(_columnIndexOfLicense)
        }
        val _tmp_1 = _tmpLicense?.let { converter.toLicense(it) }
        val _tmpIconLicense: String?
        if (_stmt.isNull(_columnIndexOfIconLicense)) {
          _tmpIconLicense = null
        } else {
          _tmpIconLicense = _stmt.getText(_columnIndexOfIconLicense)
        }
        val _tmp_2 = _tmpIconLicense?.let { converter.toIconLicense(it) }
        val _tmpPeople: String?
        if (_stmt.isNull(_columnIndexOfPeople)) {
          _tmpPeople = null
        } else {
          _tmpPeople = _stmt.getText(_columnIndexOfPeople)
        }
        val _tmp_3 = _tmpPeople?.let { converter.toPeople(it) }
        val _tmpAge: String?
        if (_stmt.isNull(_columnIndexOfAge)) {
          _tmpAge = null
        } else {
          _tmpAge = _stmt.getText(_columnIndexOfAge)
        }
        // List columns pass the nullable text straight to the converter, so toAgeList decides what
        // a NULL column turns into; the other list columns work the same way.
        val _tmpAgeList = converter.toAgeList(_tmpAge)
        val _tmpGender: String?
        if (_stmt.isNull(_columnIndexOfGender)) {
          _tmpGender = null
        } else {
          _tmpGender = _stmt.getText(_columnIndexOfGender)
        }
        val _tmpGenderList = converter.toGenderList(_tmpGender)
        val _tmpEthnicity: String?
        if (_stmt.isNull(_columnIndexOfEthnicity)) {
          _tmpEthnicity = null
        } else {
          _tmpEthnicity = _stmt.getText(_columnIndexOfEthnicity)
        }
        val _tmpEthnicityList = converter.toEthnicityList(_tmpEthnicity)
        val _tmpNumberPeople: String?
        if (_stmt.isNull(_columnIndexOfNumberPeople)) {
          _tmpNumberPeople = null
        } else {
          _tmpNumberPeople = _stmt.getText(_columnIndexOfNumberPeople)
        }
        val _tmpNumberPeopleValue = _tmpNumberPeople?.let { converter.toNumberPeople(it) }
        // getText is called with no isNull check; insert binds fpChoice as text every time, so
        // rows written through insert hold a value here.
        val _tmp_4 = converter.toFpChoice(_stmt.getText(_columnIndexOfFpChoice))
        val _tmpColor: String?
        if (_stmt.isNull(_columnIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _stmt.getText(_columnIndexOfColor)
        }
        val _tmpColorValue = _tmpColor?.let { converter.toColor(it) }
        val _tmpOrientations: String?
        if (_stmt.isNull(_columnIndexOfOrientations)) {
          _tmpOrientations = null
        } else {
          _tmpOrientations = _stmt.getText(_columnIndexOfOrientations)
        }
        val _tmp_5 = _tmpOrientations?.let { converter.toOrientationList(it) }
        val _tmpResolution: String?
        if (_stmt.isNull(_columnIndexOfResolution)) {
          _tmpResolution = null
        } else {
          _tmpResolution = _stmt.getText(_columnIndexOfResolution)
        }
        val _tmpResolutionList = converter.toResolutionList(_tmpResolution)
        val _tmpFps: String?
        if (_stmt.isNull(_columnIndexOfFps)) {
          _tmpFps = null
        } else {
          _tmpFps = _stmt.getText(_columnIndexOfFps)
        }
        val _tmpFpsList = converter.toFpsList(_tmpFps)
        val _tmpVideoType: String?
        if (_stmt.isNull(_columnIndexOfVideoType)) {
          _tmpVideoType = null
        } else {
          _tmpVideoType = _stmt.getText(_columnIndexOfVideoType)
        }
        val _tmp_6 = _tmpVideoType?.let { converter.toVideo(it) }
        val _tmpVideoLength: String?
        if (_stmt.isNull(_columnIndexOfVideoLength)) {
          _tmpVideoLength = null
        } else {
          _tmpVideoLength = _stmt.getText(_columnIndexOfVideoLength)
        }
        val _tmpVideoLengthValue = converter.toVideoLength(_tmpVideoLength)
        val _tmpAspectRatio: String?
        if (_stmt.isNull(_columnIndexOfAspectRatio)) {
          _tmpAspectRatio = null
        } else {
          _tmpAspectRatio = _stmt.getText(_columnIndexOfAspectRatio)
        }
        val _tmp_7 = _tmpAspectRatio?.let { converter.toAspectRatio(it) }
        val _tmpFileType: String?
        if (_stmt.isNull(_columnIndexOfFileType)) {
          _tmpFileType = null
        } else {
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
        }
        val _tmpFileTypeList = converter.toFileTypeList(_tmpFileType)
        val _tmpShape: String?
        if (_stmt.isNull(_columnIndexOfShape)) {
          _tmpShape = null
        } else {
          _tmpShape = _stmt.getText(_columnIndexOfShape)
        }
        val _tmp_8 = _tmpShape?.let { converter.toShape(it) }
        val _tmpStyle: String?
        if (_stmt.isNull(_columnIndexOfStyle)) {
          _tmpStyle = null
        } else {
          _tmpStyle = _stmt.getText(_columnIndexOfStyle)
        }
        val _tmp_9 = _tmpStyle?.let { converter.toStyle(it) }
        val _tmpColorTypes: String?
        if (_stmt.isNull(_columnIndexOfColorTypes)) {
          _tmpColorTypes = null
        } else {
          _tmpColorTypes = _stmt.getText(_columnIndexOfColorTypes)
        }
        val _tmp_10 = _tmpColorTypes?.let { converter.toTypeColor(it) }
        val _tmpAi: String?
        if (_stmt.isNull(_columnIndexOfAi)) {
          _tmpAi = null
        } else {
          _tmpAi = _stmt.getText(_columnIndexOfAi)
        }
        val _tmp_11 = _tmpAi?.let { converter.toAi(it) }
        val _tmpAiTool: String?
        if (_stmt.isNull(_columnIndexOfAiTool)) {
          _tmpAiTool = null
        } else {
          _tmpAiTool = _stmt.getText(_columnIndexOfAiTool)
        }
        val _tmp_12 = _tmpAiTool?.let { converter.toAiTool(it) }
        // aiPrompt and quickEdit are read the same way as fpChoice, with no NULL branch.
        val _tmp_13 = converter.toAiPrompt(_stmt.getText(_columnIndexOfAiPrompt))
        val _tmp_14 = converter.toQuickEdit(_stmt.getText(_columnIndexOfQuickEdit))
        // Arguments are positional in the entity constructor's order, which matches the insert
        // column list; swapping two fields of the same type would still compile but store each
        // value in the other field.
        _result = SearchFiltersEntity(_tmpId, _tmp, _tmp_1, _tmp_2, _tmp_3, _tmpAgeList, _tmpGenderList, _tmpEthnicityList, _tmpNumberPeopleValue, _tmp_4, _tmpColorValue, _tmp_5, _tmpResolutionList, _tmpFpsList, _tmp_6, _tmpVideoLengthValue, _tmp_7, _tmpFileTypeList, _tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_12, _tmp_13, _tmp_14)
      } else {
        _result = null
      }
      // The labelled return hands the value to performSuspending, which returns it from
      // loadSearchFilters.
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs writable inside a transaction and removes every row, including id 1, so loadSearchFilters
   * returns null until insert runs again.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM search_filters"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // One step executes the DELETE; it yields no row, so the result is ignored, and an already
      // empty table is not an error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs writable inside a transaction; the adapter prepares the INSERT OR REPLACE, fills it
   * through bind above and executes it once.
   */
  public override suspend fun insert(entity: SearchFiltersEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSearchFiltersEntity.insert(_connection, entity)
  }

  /**
   * Unlike loadSearchFilters, this reads every row whatever its id and yields an empty list for an
   * empty table.
   */
  public override fun observeAll(): Flow<List<SearchFiltersEntity>> {
    val _sql: String = "select * from search_filters"
    // createFlow runs the block outside a transaction when collected and again each time Room
    // reports search_filters changed, such as after insert or deleteAll, emitting a fresh list
    // each run.
    return createFlow(__db, false, arrayOf("search_filters")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up once per run, before the loop, and reused for every row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
        val _columnIndexOfLicense: Int = getColumnIndexOrThrow(_stmt, "license")
        val _columnIndexOfIconLicense: Int = getColumnIndexOrThrow(_stmt, "iconLicense")
        val _columnIndexOfPeople: Int = getColumnIndexOrThrow(_stmt, "people")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfEthnicity: Int = getColumnIndexOrThrow(_stmt, "ethnicity")
        val _columnIndexOfNumberPeople: Int = getColumnIndexOrThrow(_stmt, "numberPeople")
        val _columnIndexOfFpChoice: Int = getColumnIndexOrThrow(_stmt, "fpChoice")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfOrientations: Int = getColumnIndexOrThrow(_stmt, "orientations")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _columnIndexOfFps: Int = getColumnIndexOrThrow(_stmt, "fps")
        val _columnIndexOfVideoType: Int = getColumnIndexOrThrow(_stmt, "videoType")
        val _columnIndexOfVideoLength: Int = getColumnIndexOrThrow(_stmt, "videoLength")
        val _columnIndexOfAspectRatio: Int = getColumnIndexOrThrow(_stmt, "aspectRatio")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfShape: Int = getColumnIndexOrThrow(_stmt, "shape")
        val _columnIndexOfStyle: Int = getColumnIndexOrThrow(_stmt, "style")
        val _columnIndexOfColorTypes: Int = getColumnIndexOrThrow(_stmt, "colorTypes")
        val _columnIndexOfAi: Int = getColumnIndexOrThrow(_stmt, "ai")
        val _columnIndexOfAiTool: Int = getColumnIndexOrThrow(_stmt, "aiTool")
        val _columnIndexOfAiPrompt: Int = getColumnIndexOrThrow(_stmt, "aiPrompt")
        val _columnIndexOfQuickEdit: Int = getColumnIndexOrThrow(_stmt, "quickEdit")
        // A new list is built on each run, so an emitted list is not changed by later runs.
        val _result: MutableList<SearchFiltersEntity> = mutableListOf<SearchFiltersEntity>()
        // step() advances one row per iteration and returns false after the last one; each row
        // goes through the same column handling as loadSearchFilters.
        while (_stmt.step()) {
          val _item: SearchFiltersEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSort: String?
          if (_stmt.isNull(_columnIndexOfSort)) {
            _tmpSort = null
          } else {
            _tmpSort = _stmt.getText(_columnIndexOfSort)
          }
          val _tmp = _tmpSort?.let { converter.toSort(it) }
          val _tmpLicense: String?
          if (_stmt.isNull(_columnIndexOfLicense)) {
            _tmpLicense = null
          } else {
            _tmpLicense = _stmt.getText(_columnIndexOfLicense)
          }
          val _tmp_1 = _tmpLicense?.let { converter.toLicense(it) }
          val _tmpIconLicense: String?
          if (_stmt.isNull(_columnIndexOfIconLicense)) {
            _tmpIconLicense = null
          } else {
            _tmpIconLicense = _stmt.getText(_columnIndexOfIconLicense)
          }
          val _tmp_2 = _tmpIconLicense?.let { converter.toIconLicense(it) }
          val _tmpPeople: String?
          if (_stmt.isNull(_columnIndexOfPeople)) {
            _tmpPeople = null
          } else {
            _tmpPeople = _stmt.getText(_columnIndexOfPeople)
          }
          val _tmp_3 = _tmpPeople?.let { converter.toPeople(it) }
          val _tmpAge: String?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null
          } else {
            _tmpAge = _stmt.getText(_columnIndexOfAge)
          }
          val _tmpAgeList = converter.toAgeList(_tmpAge)
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpGenderList = converter.toGenderList(_tmpGender)
          val _tmpEthnicity: String?
          if (_stmt.isNull(_columnIndexOfEthnicity)) {
            _tmpEthnicity = null
          } else {
            _tmpEthnicity = _stmt.getText(_columnIndexOfEthnicity)
          }
          val _tmpEthnicityList = converter.toEthnicityList(_tmpEthnicity)
          val _tmpNumberPeople: String?
          if (_stmt.isNull(_columnIndexOfNumberPeople)) {
            _tmpNumberPeople = null
          } else {
            _tmpNumberPeople = _stmt.getText(_columnIndexOfNumberPeople)
          }
          val _tmpNumberPeopleValue = _tmpNumberPeople?.let { converter.toNumberPeople(it) }
          // As in the single-row read, fpChoice, aiPrompt and quickEdit are read with no NULL
          // check.
          val _tmp_4 = converter.toFpChoice(_stmt.getText(_columnIndexOfFpChoice))
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          val _tmpColorValue = _tmpColor?.let { converter.toColor(it) }
          val _tmpOrientations: String?
          if (_stmt.isNull(_columnIndexOfOrientations)) {
            _tmpOrientations = null
          } else {
            _tmpOrientations = _stmt.getText(_columnIndexOfOrientations)
          }
          val _tmp_5 = _tmpOrientations?.let { converter.toOrientationList(it) }
          val _tmpResolution: String?
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null
          } else {
            _tmpResolution = _stmt.getText(_columnIndexOfResolution)
          }
          val _tmpResolutionList = converter.toResolutionList(_tmpResolution)
          val _tmpFps: String?
          if (_stmt.isNull(_columnIndexOfFps)) {
            _tmpFps = null
          } else {
            _tmpFps = _stmt.getText(_columnIndexOfFps)
          }
          val _tmpFpsList = converter.toFpsList(_tmpFps)
          val _tmpVideoType: String?
          if (_stmt.isNull(_columnIndexOfVideoType)) {
            _tmpVideoType = null
          } else {
            _tmpVideoType = _stmt.getText(_columnIndexOfVideoType)
          }
          val _tmp_6 = _tmpVideoType?.let { converter.toVideo(it) }
          val _tmpVideoLength: String?
          if (_stmt.isNull(_columnIndexOfVideoLength)) {
            _tmpVideoLength = null
          } else {
            _tmpVideoLength = _stmt.getText(_columnIndexOfVideoLength)
          }
          val _tmpVideoLengthValue = converter.toVideoLength(_tmpVideoLength)
          val _tmpAspectRatio: String?
          if (_stmt.isNull(_columnIndexOfAspectRatio)) {
            _tmpAspectRatio = null
          } else {
            _tmpAspectRatio = _stmt.getText(_columnIndexOfAspectRatio)
          }
          val _tmp_7 = _tmpAspectRatio?.let { converter.toAspectRatio(it) }
          val _tmpFileType: String?
          if (_stmt.isNull(_columnIndexOfFileType)) {
            _tmpFileType = null
          } else {
            _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          }
          val _tmpFileTypeList = converter.toFileTypeList(_tmpFileType)
          val _tmpShape: String?
          if (_stmt.isNull(_columnIndexOfShape)) {
            _tmpShape = null
          } else {
            _tmpShape = _stmt.getText(_columnIndexOfShape)
          }
          val _tmp_8 = _tmpShape?.let { converter.toShape(it) }
          val _tmpStyle: String?
          if (_stmt.isNull(_columnIndexOfStyle)) {
            _tmpStyle = null
          } else {
            _tmpStyle = _stmt.getText(_columnIndexOfStyle)
          }
          val _tmp_9 = _tmpStyle?.let { converter.toStyle(it) }
          val _tmpColorTypes: String?
          if (_stmt.isNull(_columnIndexOfColorTypes)) {
            _tmpColorTypes = null
          } else {
            _tmpColorTypes = _stmt.getText(_columnIndexOfColorTypes)
          }
          val _tmp_10 = _tmpColorTypes?.let { converter.toTypeColor(it) }
          val _tmpAi: String?
          if (_stmt.isNull(_columnIndexOfAi)) {
            _tmpAi = null
          } else {
            _tmpAi = _stmt.getText(_columnIndexOfAi)
          }
          val _tmp_11 = _tmpAi?.let { converter.toAi(it) }
          val _tmpAiTool: String?
          if (_stmt.isNull(_columnIndexOfAiTool)) {
            _tmpAiTool = null
          } else {
            _tmpAiTool = _stmt.getText(_columnIndexOfAiTool)
          }
          val _tmp_12 = _tmpAiTool?.let { converter.toAiTool(it) }
          val _tmp_13 = converter.toAiPrompt(_stmt.getText(_columnIndexOfAiPrompt))
          val _tmp_14 = converter.toQuickEdit(_stmt.getText(_columnIndexOfQuickEdit))
          // Constructor arguments follow the same positional order as in loadSearchFilters.
          _item = SearchFiltersEntity(_tmpId, _tmp, _tmp_1, _tmp_2, _tmp_3, _tmpAgeList, _tmpGenderList, _tmpEthnicityList, _tmpNumberPeopleValue, _tmp_4, _tmpColorValue, _tmp_5, _tmpResolutionList, _tmpFpsList, _tmp_6, _tmpVideoLengthValue, _tmp_7, _tmpFileTypeList, _tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_12, _tmp_13, _tmp_14)
          _result.add(_item)
        }
        // As the block's value, this list becomes the flow's emission for this run.
        _result
      } finally {
        // The statement is closed after every run, including one that throws while mapping.
        _stmt.close()
      }
    }
  }
}
