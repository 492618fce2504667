/*
 * Loads every row of use_cases_header that belongs to one home id and maps each row to a
 * HomeHeaderDisplayUseCaseEntity, returned together in a list. invoke takes the connection from
 * its caller, prepares the query, binds the id, resolves each column's index by name, then steps
 * through the rows. Nullable columns become null fields, grouped columns become nested header,
 * background and config entities, and two JSON text columns are parsed through the DAO's
 * converters. A finally block closes the statement whether mapping succeeds or throws.
 */
package unnamed;

import com.daltarel.freepik.features.home.framework.local.entities.BackgroundEntity;
import com.daltarel.freepik.features.home.framework.local.entities.ConfigParamsEntity;
import com.daltarel.freepik.features.home.framework.local.entities.HeaderInfoEntity;
import com.daltarel.freepik.features.home.framework.local.entities.HomeHeaderDisplayUseCaseEntity;
import com.daltarel.freepik.features.home.framework.local.entities.SeedImageEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class HeaderUseCasesLoader implements ConnectionFunction {
    /**
     * Bound as the only query parameter, so only rows whose aiHomeId equals it are returned.
     */
    public final long homeId;
    /**
     * Only its converters field is used here, to parse the seed image and reference image JSON
     * columns.
     */
    public final AiHomeDaoImpl dao;

    public HeaderUseCasesLoader(long homeId, AiHomeDaoImpl dao) {
        this.homeId = homeId;
        this.dao = dao;
    }

    /**
     * The argument is cast to DbConnection, so passing any other type throws ClassCastException.
     * The result is an ArrayList that is empty when no row matches.
     */
    @Override
    public final Object invoke(Object _connection) {
        String tmpIconUrl;
        Boolean tmpIsPremium;
        Integer tmpToVersion;
        long homeId = this.homeId;
        JsonConverter converters = this.dao.converters;
        String _sql = "SELECT * FROM use_cases_header WHERE aiHomeId = ?";
        DbConnection _connection2 = (DbConnection) _connection;
        // The statement is prepared before the try, so if prepare fails there is nothing to close.
        DbStatement _stmt = _connection2.prepare(_sql);
        try {
            // Parameter positions start at 1, so this fills the single ? in the query.
            _stmt.bindLong(1, homeId);
            // Indices are resolved by column name once, before the loop, so the mapping does not
            // depend on the column order that SELECT * produces.
            int _columnIndexOfId = StatementColumns.columnIndexOf(_stmt, "id");
            int _columnIndexOfAiHomeId = StatementColumns.columnIndexOf(_stmt, "aiHomeId");
            int _columnIndexOfTitle = StatementColumns.columnIndexOf(_stmt, "title");
            int _columnIndexOfSubtitle = StatementColumns.columnIndexOf(_stmt, "subtitle");
            int _columnIndexOfDescription = StatementColumns.columnIndexOf(_stmt, "description");
            int _columnIndexOfInputType = StatementColumns.columnIndexOf(_stmt, "inputType");
            int _columnIndexOfIsPremium = StatementColumns.columnIndexOf(_stmt, "isPremium");
            int _columnIndexOfDeepLink = StatementColumns.columnIndexOf(_stmt, "deepLink");
            int _columnIndexOfIconUrl = StatementColumns.columnIndexOf(_stmt, "iconUrl");
            int _columnIndexOfFromVersion = StatementColumns.columnIndexOf(_stmt, "fromVersion");
            int _columnIndexOfToVersion = StatementColumns.columnIndexOf(_stmt, "toVersion");
            int _columnIndexOfButtonAspectRatio = StatementColumns.columnIndexOf(_stmt, "buttonAspectRatio");
            int _columnIndexOfHeaderButtonText = StatementColumns.columnIndexOf(_stmt, "header_buttonText");
            int _columnIndexOfHeaderBackgroundType = StatementColumns.columnIndexOf(_stmt, "header_herobg_type");
            int _columnIndexOfHeaderBackgroundUrl = StatementColumns.columnIndexOf(_stmt, "header_herobg_url");
            int _columnIndexOfHeaderBackgroundPreview = StatementColumns.columnIndexOf(_stmt, "header_herobg_preview");
            int _columnIndexOfBackgroundType = StatementColumns.columnIndexOf(_stmt, "bg_type");
            int _columnIndexOfBackgroundUrl = StatementColumns.columnIndexOf(_stmt, "bg_url");
            int _columnIndexOfBackgroundPreview = StatementColumns.columnIndexOf(_stmt, "bg_preview");
            int _columnIndexOfInputPrompt = StatementColumns.columnIndexOf(_stmt, "cfg_inputPrompt");
            int _columnIndexOfFamily = StatementColumns.columnIndexOf(_stmt, "cfg_family");
            int _columnIndexOfMode = StatementColumns.columnIndexOf(_stmt, "cfg_mode");
            int _columnIndexOfTime = StatementColumns.columnIndexOf(_stmt, "cfg_time");
            int _columnIndexOfSeed = StatementColumns.columnIndexOf(_stmt, "cfg_seed");
            int _columnIndexOfStyleId = StatementColumns.columnIndexOf(_stmt, "cfg_styleId");
            int _columnIndexOfEffectId = StatementColumns.columnIndexOf(_stmt, "cfg_effectId");
            int _columnIndexOfCamera = StatementColumns.columnIndexOf(_stmt, "cfg_camera");
            int _columnIndexOfInputUsage = StatementColumns.columnIndexOf(_stmt, "cfg_inputUsage");
            int _columnIndexOfAspectRatioId = StatementColumns.columnIndexOf(_stmt, "cfg_aspectRatioId");
            int _columnIndexOfPromptWithIA = StatementColumns.columnIndexOf(_stmt, "cfg_promptWithIA");
            int _columnIndexOfRandomPrompt = StatementColumns.columnIndexOf(_stmt, "cfg_randomPrompt");
            int _columnIndexOfGeneratePrompt = StatementColumns.columnIndexOf(_stmt, "cfg_generatePrompt");
            int _columnIndexOfRequireCharacter = StatementColumns.columnIndexOf(_stmt, "cfg_requireCharacter");
            int _columnIndexOfHiddenPrompt = StatementColumns.columnIndexOf(_stmt, "cfg_hiddenPrompt");
            int _columnIndexOfTargetTool = StatementColumns.columnIndexOf(_stmt, "cfg_targetTool");
            int _columnIndexOfSeedImage = StatementColumns.columnIndexOf(_stmt, "cfg_seedImage");
            int _columnIndexOfReferenceImages = StatementColumns.columnIndexOf(_stmt, "cfg_referenceImages");
            ArrayList _result = new ArrayList();
            // Each successful step moves to the next row; the loop ends when step returns false.
            while (_stmt.step()) {
                String tmpSubtitle;
                String _item_id = _stmt.getString(_columnIndexOfId);
                long tmpAiHomeId = _stmt.getLong(_columnIndexOfAiHomeId);
                String title = _stmt.getString(_columnIndexOfTitle);
                // Subtitle is nullable, so SQL NULL is kept as a Java null rather than read as a
                // string.
                if (_stmt.isNull(_columnIndexOfSubtitle)) {
                    tmpSubtitle = null;
                } else {
                    tmpSubtitle = _stmt.getString(_columnIndexOfSubtitle);
                }
                String tmpDescription = _stmt.getString(_columnIndexOfDescription);
                String inputType = _stmt.getString(_columnIndexOfInputType);
                // The flag is stored as an integer and any nonzero value maps to true, so 1 gives
                // true and 0 gives false.
                tmpIsPremium = Boolean.valueOf((int) _stmt.getLong(_columnIndexOfIsPremium) != 0);
                String tmpDeepLink = _stmt.getString(_columnIndexOfDeepLink);
                if (_stmt.isNull(_columnIndexOfIconUrl)) {
                    tmpIconUrl = null;
                } else {
                    tmpIconUrl = _stmt.getString(_columnIndexOfIconUrl);
                }
                // fromVersion is read without a null check, while toVersion below stays null when
                // the column is NULL.
                int tmpFromVersion = (int) _stmt.getLong(_columnIndexOfFromVersion);
                if (_stmt.isNull(_columnIndexOfToVersion)) {
                    tmpToVersion = null;
                } else {
                    tmpToVersion = Integer.valueOf((int) _stmt.getLong(_columnIndexOfToVersion));
                }
                String tmpButtonAspectRatio = _stmt.isNull(_columnIndexOfButtonAspectRatio) ? null : _stmt.getString(_columnIndexOfButtonAspectRatio);
                // The header entity is null only when all four header columns are NULL. Otherwise
                // its background is null only when all three herobg columns are NULL. For example,
                // a row with button text set and every herobg column NULL yields a header with a
                // null background and that text. Once any one background column is non-null, all
                // three are read with getString.
                HeaderInfoEntity headerInfoEnt = (_stmt.isNull(_columnIndexOfHeaderButtonText) && _stmt.isNull(_columnIndexOfHeaderBackgroundType) && _stmt.isNull(_columnIndexOfHeaderBackgroundUrl) && _stmt.isNull(_columnIndexOfHeaderBackgroundPreview)) ? null : new HeaderInfoEntity((_stmt.isNull(_columnIndexOfHeaderBackgroundType) && _stmt.isNull(_columnIndexOfHeaderBackgroundUrl) && _stmt.isNull(_columnIndexOfHeaderBackgroundPreview)) ? null : new BackgroundEntity(_stmt.getString(_columnIndexOfHeaderBackgroundType), _stmt.getString(_columnIndexOfHeaderBackgroundUrl), _stmt.getString(_columnIndexOfHeaderBackgroundPreview)), _stmt.getString(_columnIndexOfHeaderButtonText));
                // Same all-NULL rule as the header background, applied to the three bg_ columns.
                BackgroundEntity bgEnt2 = (_stmt.isNull(_columnIndexOfBackgroundType) && _stmt.isNull(_columnIndexOfBackgroundUrl) && _stmt.isNull(_columnIndexOfBackgroundPreview)) ? null : new BackgroundEntity(_stmt.getString(_columnIndexOfBackgroundType), _stmt.getString(_columnIndexOfBackgroundUrl), _stmt.getString(_columnIndexOfBackgroundPreview));
                // Each cfg_ column is read on its own with its own null check. The config entity
                // built from them is still created when every one of them is NULL.
                String tmpInputPrompt = _stmt.isNull(_columnIndexOfInputPrompt) ? null : _stmt.getString(_columnIndexOfInputPrompt);
                String tmpFamily = _stmt.isNull(_columnIndexOfFamily) ? null : _stmt.getString(_columnIndexOfFamily);
                String tmpMode = _stmt.isNull(_columnIndexOfMode) ? null : _stmt.getString(_columnIndexOfMode);
                Integer tmpTime = _stmt.isNull(_columnIndexOfTime) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfTime));
                Integer tmpSeed = _stmt.isNull(_columnIndexOfSeed) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfSeed));
                Integer tmpStyleId = _stmt.isNull(_columnIndexOfStyleId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfStyleId));
                Integer tmpEffectId = _stmt.isNull(_columnIndexOfEffectId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfEffectId));
                String tmpCamera = _stmt.isNull(_columnIndexOfCamera) ? null : _stmt.getString(_columnIndexOfCamera);
                String tmpInputUsage = _stmt.isNull(_columnIndexOfInputUsage) ? null : _stmt.getString(_columnIndexOfInputUsage);
                Integer tmpAspectRatioId = _stmt.isNull(_columnIndexOfAspectRatioId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfAspectRatioId));
                // Boolean options are stored as nullable integers and keep three states: NULL
                // gives null, 0 gives false, and any other value gives true.
                Integer _tmp = _stmt.isNull(_columnIndexOfPromptWithIA) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfPromptWithIA));
                Boolean tmpPromptWithIA = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                Integer _tmp_2 = _stmt.isNull(_columnIndexOfRandomPrompt) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfRandomPrompt));
                Boolean tmpRandomPrompt = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                Integer _tmp_3 = _stmt.isNull(_columnIndexOfGeneratePrompt) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfGeneratePrompt));
                Boolean tmpGeneratePrompt = _tmp_3 == null ? null : Boolean.valueOf(_tmp_3.intValue() != 0);
                Integer _tmp_4 = _stmt.isNull(_columnIndexOfRequireCharacter) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfRequireCharacter));
                Boolean tmpRequireCharacter = _tmp_4 == null ? null : Boolean.valueOf(_tmp_4.intValue() != 0);
                String tmpHiddenPrompt = _stmt.isNull(_columnIndexOfHiddenPrompt) ? null : _stmt.getString(_columnIndexOfHiddenPrompt);
                String tmpTargetTool = _stmt.isNull(_columnIndexOfTargetTool) ? null : _stmt.getString(_columnIndexOfTargetTool);
                // The seed image is stored as JSON text and is parsed into a SeedImageEntity
                // through the converters' delegate only when the column is not NULL.
                String _tmp_5 = _stmt.isNull(_columnIndexOfSeedImage) ? null : _stmt.getString(_columnIndexOfSeedImage);
                SeedImageEntity tmpSeedImage = _tmp_5 == null ? null : converters.delegate.parse(_tmp_5, new TypeToken<SeedImageEntity>(SeedImageEntity.class));
                // The reference images column holds a JSON list; it is parsed below using the type
                // carried by ReferenceImageListToken, and a NULL column gives a null list.
                String _tmp_6 = _stmt.isNull(_columnIndexOfReferenceImages) ? null : _stmt.getString(_columnIndexOfReferenceImages);
                ConfigParamsEntity configEnt = new ConfigParamsEntity(tmpInputPrompt, tmpFamily, tmpMode, tmpTime, tmpSeed, tmpStyleId, tmpEffectId, tmpCamera, tmpInputUsage, tmpAspectRatioId, tmpPromptWithIA, tmpRandomPrompt, tmpGeneratePrompt, tmpRequireCharacter, tmpHiddenPrompt, tmpTargetTool, tmpSeedImage, _tmp_6 != null ? (List) converters.delegate.parseType(_tmp_6, new ReferenceImageListToken().type) : null);
                // tmpIsPremium is never null because it comes from Boolean.valueOf, so unboxing it
                // here cannot throw.
                _result.add(new HomeHeaderDisplayUseCaseEntity(_item_id, tmpAiHomeId, title, tmpSubtitle, tmpDescription, inputType, tmpIsPremium.booleanValue(), tmpDeepLink, headerInfoEnt, bgEnt2, tmpIconUrl, configEnt, tmpFromVersion, tmpToVersion, tmpButtonAspectRatio));
            }
            return _result;
        } finally {
            // Closing here releases the statement on every path, including when a conversion or
            // parse inside the loop throws.
            _stmt.close();
        }
    }
}
