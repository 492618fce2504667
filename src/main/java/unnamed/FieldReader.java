/*
 * Turns a single receiver into a value, choosing the conversion by the kind byte fixed at
 * construction, so one Function1 class can serve as many different selectors. Most kinds cast the
 * receiver to a screen's UI state and return one field. Others map enum ordinals to lowercase
 * keys, read the one selected-folder row through a SQLite connection, pack a two-float vector into
 * a ChangeEvent, or test for null. The receiver must be of the type the chosen kind casts to, and
 * primitive results come back boxed.
 */
package unnamed;

import com.daltarel.freepik.features.login.presentation.ui.LoginViewModel2;
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionViewModel;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageViewModel;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchSuggestionViewModel;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class FieldReader implements Function1 {

    /**
     * Fixed at construction and read on every invoke; 0 to 28 have their own cases and every other
     * value, negative bytes included, reaches the default branch.
     */
    public final byte kind;

    public FieldReader(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Every branch runs inside this try, so any Throwable, including the ClassCastException
        // raised when the receiver does not match the type a kind expects, leaves through
        // rethrowUnchecked unchanged rather than wrapped.
        try {
            switch (kind) {
                case 0: {
                    // Kinds 0 to 3 all cast to the same search UI state and differ only in which
                    // field they return, so one state object can feed several selectors.
                    var state = ((SearchActivityViewModel.SearchUiState) receiver);
                    int i = SearchActivity.DEFAULT_VIEW_ID;
                    return state.items;

                }
                case 1: {
                    var state = (SearchActivityViewModel.SearchUiState) receiver;
                    int i = SearchActivity.DEFAULT_VIEW_ID;
                    return state.query;

                }
                case 2: {
                    var state = (SearchActivityViewModel.SearchUiState) receiver;
                    int i = SearchActivity.DEFAULT_VIEW_ID;
                    return state.loading;

                }
                case 3: {
                    var state = (SearchActivityViewModel.SearchUiState) receiver;
                    int i = SearchActivity.DEFAULT_VIEW_ID;
                    return state.filters;

                }
                case 4: {
                    var state = (SearchByImageViewModel.UiState) receiver;
                    int i = SearchByImageActivity.DEFAULT_VIEW_ID;
                    return state.activeFilters;

                }
                // Kinds 5 and 6 read the image search result state, while 7 and 10 return the data
                // field of two different result states.
                case 5: {
                    var state = (ImageSearchResultViewModel.SearchByImageUiState) receiver;
                    return state.imageUrl;

                }
                case 6: {
                    var state = (ImageSearchResultViewModel.SearchByImageUiState) receiver;
                    return state.errorMessage;

                }
                case 7: {
                    var state = (SearchResultViewModel.UiState) receiver;
                    return state.data;

                }
                case 8: {
                    var state = (SearchIconResultViewModel.UiState) receiver;
                    return state.failure;

                }
                case 9: {
                    var state = (SearchIconResultViewModel.UiState) receiver;
                    return null;

                }
                case 10: {
                    var state = (SearchIconResultViewModel.UiState) receiver;
                    return state.data;
                }
                case 11: {
                    // The unit's value goes through String.valueOf, so a number comes back as its
                    // plain decimal text with no formatting.
                    var state = (MeasurementUnit) receiver;
                    return String.valueOf(state.value());

                }
                case 12: {
                    var state = (FileFormat) receiver;
                    int i = state.ordinal();
                    String value;
                    // The nested tests map ordinals 0, 1, 2 and 3 to jpg, ai, eps and svg; for
                    // ordinal 2 the tests i != 0 and i != 1 pass, i != 2 fails, and the value is
                    // eps.
                    if (i != 0)
                        if (i != 1)
                            if (i != 2)
                                if (i == 3)
                                    value = "svg";
                                else {
                                    // Only an ordinal above 3 reaches this call; null is returned
                                    // only if the call comes back normally.
                                    PaddingInsetsListener2.throwNoWhenBranchMatched();
                                    value = null;
                                }
                            else value = "eps";
                        else value = "ai";
                    else value = "jpg";
                    return value;

                }
                case 13: {
                    var state = (Ethnicity) receiver;
                    String i;
                    // The key depends on ordinal position alone, so reordering the Ethnicity
                    // constants would change which string each one yields; ordinal 3, for example,
                    // gives black.
                    switch (state.ordinal()) {
                        case 0:
                            i = "south-asian";
                            break;
                        case 1:
                            i = "middle-eastern";
                            break;
                        case 2:
                            i = "east-asian";
                            break;
                        case 3:
                            i = "black";
                            break;
                        case 4:
                            i = "hispanic";
                            break;
                        case 5:
                            i = "indian";
                            break;
                        case 6:
                            i = "white";
                            break;
                        case 7:
                            i = "multiracial";
                            break;
                        default:
                            // Reached only by an ordinal above 7; null is returned only if the
                            // call comes back normally.
                            PaddingInsetsListener2.throwNoWhenBranchMatched();
                            i = null;
                            break;
                    }
                    return i;

                }
                case 14: {
                    var state = (ImageDetails.Info) receiver;
                    return state.title;

                }
                case 15: {
                    var state = (ImageDetails.Info) receiver;
                    return state.url;

                }
                case 16: {
                    var state = (SearchSuggestionViewModel.UiState) receiver;
                    return state.data;

                }
                case 17: {
                    var state = (ListSessionState.State) receiver;
                    return state.items;

                }
                case 18: {
                    var state = (ListSessionState.State) receiver;
                    return state.selectedId;

                }
                case 19: {
                    // Reads the single stored selected folder row, or null when none exists.
                    var state = (SqliteConnection) receiver;
                    // LIMIT 1 means at most one row is read even when the table holds several, and
                    // with no ORDER BY the query does not fix which row that is.
                    var _stmt = state.prepare("SELECT * FROM selected_folder LIMIT 1");
                    try {
                        // Column positions are resolved by name once, before stepping, so the
                        // getters below do not depend on the table's column order.
                        int _columnIndexOfId = CursorUtil.getColumnIndex(_stmt, "id");
                        int _columnIndexOfName = CursorUtil.getColumnIndex(_stmt, "name");
                        int _columnIndexOfReference = CursorUtil.getColumnIndex(_stmt, "reference");
                        int _columnIndexOfUserId = CursorUtil.getColumnIndex(_stmt, "userId");
                        int _columnIndexOfParentId = CursorUtil.getColumnIndex(_stmt, "parentId");
                        int _columnIndexOfParentReference = CursorUtil.getColumnIndex(_stmt, "parentReference");
                        int _columnIndexOfCreatedAt = CursorUtil.getColumnIndex(_stmt, "createdAt");
                        int _columnIndexOfUpdatedAt = CursorUtil.getColumnIndex(_stmt, "updatedAt");
                        int _columnIndexOfDeletedAt = CursorUtil.getColumnIndex(_stmt, "deletedAt");
                        int _columnIndexOfIsPublic = CursorUtil.getColumnIndex(_stmt, "isPublic");
                        int _columnIndexOfTotalFiles = CursorUtil.getColumnIndex(_stmt, "totalFiles");
                        int _columnIndexOfTotalFolders = CursorUtil.getColumnIndex(_stmt, "totalFolders");
                        int _columnIndexOfType = CursorUtil.getColumnIndex(_stmt, "type");
                        int _columnIndexOfShared = CursorUtil.getColumnIndex(_stmt, "shared");
                        SelectedFolderEntity _result;
                        // step returns false when the query yields no row, which leads to the null
                        // result.
                        if (_stmt.step()) {
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOfId);
                            final String _tmpName;
                            _tmpName = _stmt.getString(_columnIndexOfName);
                            final String _tmpReference;
                            _tmpReference = _stmt.getString(_columnIndexOfReference);
                            final long _tmpUserId;
                            _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
                            final Long _tmpParentId;
                            // Only the nullable columns are checked with isNull first; parentId is
                            // a boxed Long so that SQL NULL stays null instead of being read as 0.
                            if (_stmt.isNull(_columnIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = _stmt.getLong(_columnIndexOfParentId);
                            }
                            final String _tmpParentReference;
                            if (_stmt.isNull(_columnIndexOfParentReference)) {
                                _tmpParentReference = null;
                            } else {
                                _tmpParentReference = _stmt.getString(_columnIndexOfParentReference);
                            }
                            final String _tmpCreatedAt;
                            _tmpCreatedAt = _stmt.getString(_columnIndexOfCreatedAt);
                            final String _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt.getString(_columnIndexOfUpdatedAt);
                            final String _tmpDeletedAt;
                            if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                                _tmpDeletedAt = null;
                            } else {
                                _tmpDeletedAt = _stmt.getString(_columnIndexOfDeletedAt);
                            }
                            final boolean _tmpIsPublic;
                            final int _tmp;
                            // SQLite has no boolean type, so the flag is stored as an integer and
                            // any nonzero value, not only 1, becomes true.
                            _tmp = (int) (_stmt.getLong(_columnIndexOfIsPublic));
                            _tmpIsPublic = _tmp != 0;
                            final int _tmpTotalFiles;
                            // The counts are narrowed from long to int with a plain cast, so a
                            // stored value above Integer.MAX_VALUE would wrap around.
                            _tmpTotalFiles = (int) (_stmt.getLong(_columnIndexOfTotalFiles));
                            final int _tmpTotalFolders;
                            _tmpTotalFolders = (int) (_stmt.getLong(_columnIndexOfTotalFolders));
                            final String _tmpType;
                            _tmpType = _stmt.getString(_columnIndexOfType);
                            final boolean _tmpShared;
                            final int _tmp_1;
                            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfShared));
                            _tmpShared = _tmp_1 != 0;
                            // The arguments must follow the constructor's parameter order; several
                            // neighbours share a type, such as the three timestamp Strings, so a
                            // swap would still compile.
                            _result = new SelectedFolderEntity(_tmpId,_tmpName,_tmpReference,_tmpUserId,_tmpParentId,_tmpParentReference,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpIsPublic,_tmpTotalFiles,_tmpTotalFolders,_tmpType,_tmpShared);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        // Closing in finally releases the prepared statement even when a getter or
                        // the constructor throws.
                        _stmt.close();
                    }

                }
                case 20: {
                    // Packs both float components into one long: x in the high bits, y in the low bits.
                    final var _receiver = (AnimationVector2D) receiver;
                    final int _tmp;
                    // For valueX 1.0f the raw bits are 0x3F800000, and after the shift below they
                    // fill the upper half as 0x3F80000000000000.
                    _tmp = Float.floatToRawIntBits(_receiver.valueX);
                    final long _tmp_1;
                    // The 0xFFFFFFFF mask stops sign extension: the bits of a negative y such as
                    // -1.0f, 0xBF800000, would otherwise widen into ones across the high half and
                    // overwrite x; with y 2.0f the packed result is 0x3F80000040000000.
                    _tmp_1 = Float.floatToRawIntBits(_receiver.valueY) & 4294967295L;
                    final long _tmp_2;
                    _tmp_2 = (long) (_tmp) << 32;
                    return new ChangeEvent(_tmp_2 | _tmp_1);

                }
                case 21: {
                    // Returns a boxed Boolean that is true only for a null receiver; no cast is
                    // done, so any type is accepted.
                    return receiver == null;
                }
                case 22: {
                    List<String> coverImageUrls;
                    // Kinds 22 to 25 each expose one flag of the session UI state.
                    var state = ((SessionViewModel.UiState) receiver);
                    coverImageUrls = SessionActivity.coverImageUrls;
                    return state.showAppError;

                }
                case 23: {
                    List<String> coverImageUrls;
                    var state = ((SessionViewModel.UiState) receiver);
                    coverImageUrls = SessionActivity.coverImageUrls;
                    return state.shouldShowPaywall;

                }
                case 24: {
                    List<String> coverImageUrls;
                    var state = ((SessionViewModel.UiState) receiver);
                    coverImageUrls = SessionActivity.coverImageUrls;
                    return state.isFragmentLoaded;

                }
                case 25: {
                    List<String> coverImageUrls;
                    var state = ((SessionViewModel.UiState) receiver);
                    coverImageUrls = SessionActivity.coverImageUrls;
                    return state.sessionCheckCompleted;

                }
                case 26: {
                    var state = ((LoginViewModel2.UiState) receiver);
                    return state.loginSuccess;

                }
                case 27: {
                    var state = ((SfxGeneratorViewModel.UiState) receiver);
                    return state.prompt;

                }
                case 28: {
                    var state = ((SfxGeneratorViewModel.UiState) receiver);
                    return state.userBanned;
                }
                // Any kind not matched above, including values over 28 and negative bytes, ends
                // here and needs an SfxGeneratorViewModel.UiState receiver.
                default: {
                    var state = ((SfxGeneratorViewModel.UiState) receiver);
                    return state.loopLabel;
                }
            }
        } catch (Throwable error) {
            // rethrowUnchecked never returns, but its RuntimeException return type lets this throw
            // end the catch block for the compiler.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast to T is unchecked and
     * erased, so checked exceptions pass through without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
