/*
 * One function object stands in for many unrelated one-argument lambdas, picked by the kind byte
 * fixed at construction. Its branches box ints into small value types, read single fields from UI
 * state objects, and map Gender and AgeRange ordinals to lowercase strings. Others write a
 * semantics flag, read the selected folder row from SQLite, or unpack an offset. Each branch casts
 * obj to the type it expects, so a kind paired with the wrong argument fails with
 * ClassCastException. The whole dispatch runs in one try block whose catch rethrows any Throwable
 * unchanged through sneakyThrow.
 */
package unnamed;

import com.daltarel.freepik.features.login.presentation.ui.LoginViewModel2;
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionViewModel;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchSuggestionViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PropertyGetter2 implements Function1 {
    /**
     * Fixed per instance. Values 0 to 28 each have a case; any other value, negative bytes
     * included, takes the default branch that reads loginMode.
     */
    public final byte kind;

    public PropertyGetter2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte kind = this.kind;
            switch (kind) {
                case 0:
                    // This getClass call, like those in later cases, is a bare null check: a null
                    // argument throws NullPointerException before the value is used.
                    obj.getClass();
                    return new EmojiSupportMatch(((Integer) obj).intValue());
                case 1:
                    obj.getClass();
                    int roundingValue = ((Integer) obj).intValue();
                    return new Rounding.Value(roundingValue);
                case 2:
                    // Returns whatever source.get() yields at call time; nothing is cached in this
                    // object.
                    return ((StateHolder) obj).source.get();
                case 3:
                    int intValue = ((Integer) obj).intValue();
                    // No explicit null check is needed here, because unboxing a null Integer
                    // already throws NullPointerException.
                    return new IndexKey(intValue);
                case 4:
                    SearchActivityViewModel.SearchUiState searchUiState = (SearchActivityViewModel.SearchUiState) obj;
                    int viewId = SearchActivity.DEFAULT_VIEW_ID;
                    searchUiState.getClass();
                    // Cases 4 to 7 each return one field of the same SearchUiState type, so the
                    // kind chosen decides which field a caller observes.
                    return searchUiState.query;
                case 5:
                    SearchActivityViewModel.SearchUiState searchUiState2 = (SearchActivityViewModel.SearchUiState) obj;
                    int viewId2 = SearchActivity.DEFAULT_VIEW_ID;
                    searchUiState2.getClass();
                    return searchUiState2.results;
                case 6:
                    SearchActivityViewModel.SearchUiState searchUiState3 = (SearchActivityViewModel.SearchUiState) obj;
                    int viewId3 = SearchActivity.DEFAULT_VIEW_ID;
                    searchUiState3.getClass();
                    return searchUiState3.isLoading;
                case 7:
                    SearchActivityViewModel.SearchUiState searchUiState4 = (SearchActivityViewModel.SearchUiState) obj;
                    int viewId4 = SearchActivity.DEFAULT_VIEW_ID;
                    searchUiState4.getClass();
                    return searchUiState4.error;
                case 8:
                    // Cases 8, 9 and 11 read fields of SearchByImageUiState; case 10, between
                    // them, only null-checks a ClearEvent.
                    SearchByImageViewModel.SearchByImageUiState searchByImageUiState = (SearchByImageViewModel.SearchByImageUiState) obj;
                    searchByImageUiState.getClass();
                    return searchByImageUiState.images;
                case 9:
                    SearchByImageViewModel.SearchByImageUiState searchByImageUiState2 = (SearchByImageViewModel.SearchByImageUiState) obj;
                    searchByImageUiState2.getClass();
                    return searchByImageUiState2.selectedImage;
                case 10:
                    ((ClearEvent) obj).getClass();
                    // This branch reads nothing from the ClearEvent; it returns Unit once the
                    // argument is known to be non-null.
                    return Unit.INSTANCE;
                case 11:
                    SearchByImageViewModel.SearchByImageUiState searchByImageUiState3 = (SearchByImageViewModel.SearchByImageUiState) obj;
                    searchByImageUiState3.getClass();
                    return searchByImageUiState3.errorMessage;
                case 12:
                    PaywallViewModel.PaywallState paywallState = (PaywallViewModel.PaywallState) obj;
                    paywallState.getClass();
                    return paywallState.value;
                case 13:
                    SearchIconResultViewModel.UiState uiState = (SearchIconResultViewModel.UiState) obj;
                    uiState.getClass();
                    return uiState.showSkeleton;
                case 14:
                    SearchIconResultViewModel.UiState uiState2 = (SearchIconResultViewModel.UiState) obj;
                    uiState2.getClass();
                    return uiState2.showEmptyView;
                case 15:
                    Gender gender = (Gender) obj;
                    gender.getClass();
                    // The mapping relies on declaration order: ordinal 0 gives "male" and 1 gives
                    // "female". Any further constant ends in throwNoWhenBranchMatched, and the
                    // null after it is returned only if that call returns.
                    int ordinal = gender.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            PaddingInsetsListener2.throwNoWhenBranchMatched();
                            return null;
                        }
                        return "female";
                    }
                    return "male";
                case 16:
                    AgeRange ageRange = (AgeRange) obj;
                    ageRange.getClass();
                    // Seven ordinals map in order from "infant" (0) to "elder" (6); ordinal 3, for
                    // example, yields "young-adult". Reordering the enum changes which string each
                    // constant maps to, and an eighth constant reaches the default.
                    switch (ageRange.ordinal()) {
                        case 0:
                            return "infant";
                        case 1:
                            return "child";
                        case 2:
                            return "teen";
                        case 3:
                            return "young-adult";
                        case 4:
                            return "adult";
                        case 5:
                            return "senior";
                        case 6:
                            return "elder";
                        default:
                            PaddingInsetsListener2.throwNoWhenBranchMatched();
                            return null;
                    }
                case 17:
                    PromptViewModel.PromptState promptState = (PromptViewModel.PromptState) obj;
                    promptState.getClass();
                    // Cases 17 to 20 return prompt, negativePrompt, style and aspectRatio from the
                    // same PromptState.
                    return promptState.prompt;
                case 18:
                    PromptViewModel.PromptState promptState2 = (PromptViewModel.PromptState) obj;
                    promptState2.getClass();
                    return promptState2.negativePrompt;
                case 19:
                    PromptViewModel.PromptState promptState3 = (PromptViewModel.PromptState) obj;
                    promptState3.getClass();
                    return promptState3.style;
                case 20:
                    PromptViewModel.PromptState promptState4 = (PromptViewModel.PromptState) obj;
                    promptState4.getClass();
                    return promptState4.aspectRatio;
                case 21:
                    ((SearchSuggestionViewModel.UiState) obj).getClass();
                    // Ignores the state's contents: after the null check the answer is always
                    // Boolean.FALSE.
                    return Boolean.FALSE;
                case 22:
                    ListSessionState.State state = (ListSessionState.State) obj;
                    state.getClass();
                    return state.items;
                case 23:
                    ((ListSessionState.State) obj).getClass();
                    // Returns null for any non-null state; a null state throws.
                    return null;
                case 24:
                    DrawState drawState = (DrawState) obj;
                    PropertyReference<Object>[] delegatedProperties = SemanticsDelegates.delegatedProperties;
                    SemanticsPropertyKey semanticsPropertyKey = SemanticsProperties.flagKey;
                    Unit unit = Unit.INSTANCE;
                    // Stores Unit under SemanticsProperties.flagKey in drawState and returns that
                    // same Unit.
                    drawState.set(semanticsPropertyKey, unit);
                    return unit;
                case 25:
                    SqliteConnection sqliteConnection = (SqliteConnection) obj;
                    sqliteConnection.getClass();
                    // With LIMIT 1 at most one row is read. The statement is closed in the finally
                    // block whether the read returns a value or throws.
                    Statement prepare = sqliteConnection.prepare("SELECT * FROM selected_folder LIMIT 1");
                    try {
                        // Column positions are looked up by name, so the mapping does not depend
                        // on the order of columns in the result.
                        int columnIndex = CursorUtil.getColumnIndex(prepare, "id");
                        int columnIndex2 = CursorUtil.getColumnIndex(prepare, "name");
                        int columnIndex3 = CursorUtil.getColumnIndex(prepare, "reference");
                        int columnIndex4 = CursorUtil.getColumnIndex(prepare, "userId");
                        int columnIndex5 = CursorUtil.getColumnIndex(prepare, "parentId");
                        int columnIndex6 = CursorUtil.getColumnIndex(prepare, "parentReference");
                        int columnIndex7 = CursorUtil.getColumnIndex(prepare, "createdAt");
                        int columnIndex8 = CursorUtil.getColumnIndex(prepare, "updatedAt");
                        int columnIndex9 = CursorUtil.getColumnIndex(prepare, "deletedAt");
                        int columnIndex10 = CursorUtil.getColumnIndex(prepare, "isPublic");
                        int columnIndex11 = CursorUtil.getColumnIndex(prepare, "totalFiles");
                        int columnIndex12 = CursorUtil.getColumnIndex(prepare, "totalFolders");
                        int columnIndex13 = CursorUtil.getColumnIndex(prepare, "type");
                        int columnIndex14 = CursorUtil.getColumnIndex(prepare, "shared");
                        SelectedFolderEntity selectedFolderEntity = null;
                        // When step() finds no row, null is returned. Otherwise parentId,
                        // parentReference and deletedAt become null for SQL NULL. isPublic and
                        // shared are integers in which any nonzero value means true (2 gives true,
                        // 0 gives false). totalFiles and totalFolders are read as long and
                        // narrowed to int.
                        if (prepare.step()) {
                            SelectedFolderEntity selectedFolderEntity2 = new SelectedFolderEntity(prepare.getLong(columnIndex), prepare.getString(columnIndex2), prepare.getString(columnIndex3), prepare.getLong(columnIndex4), prepare.isNull(columnIndex5) ? null : Long.valueOf(prepare.getLong(columnIndex5)), prepare.isNull(columnIndex6) ? null : prepare.getString(columnIndex6), prepare.getString(columnIndex7), prepare.getString(columnIndex8), prepare.isNull(columnIndex9) ? null : prepare.getString(columnIndex9), ((int) prepare.getLong(columnIndex10)) != 0, (int) prepare.getLong(columnIndex11), (int) prepare.getLong(columnIndex12), prepare.getString(columnIndex13), ((int) prepare.getLong(columnIndex14)) != 0);
                            selectedFolderEntity = selectedFolderEntity2;
                        }
                        return selectedFolderEntity;
                    } finally {
                        prepare.close();
                    }
                case 26:
                    ChangeEvent changeEvent = (ChangeEvent) obj;
                    // The high 32 bits hold the first float's bits and the low 32 bits hold the
                    // second. The mask clears each half's sign bit before the comparison, so sign
                    // does not affect the test. Example: packed 0x3F80000040000000 yields
                    // AnimationVector2D(1.0, 2.0).
                    long packed = changeEvent.packed;
                    // Unspecified when both packed floats are NaN.
                    return (0x7fffffff7fffffffL & packed) != 9205357640488583168L ? new AnimationVector2D(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (changeEvent.packed & 0xffffffffL))) : AnchoredDraggableDefaults.UNSPECIFIED_OFFSET;
                case 27:
                    SessionViewModel.UiState uiState3 = (SessionViewModel.UiState) obj;
                    List<String> values = SessionActivity.values;
                    uiState3.getClass();
                    // Cases 27 and 28 read shouldNavigateToMain and appReadyToInit from
                    // SessionViewModel.UiState.
                    return uiState3.shouldNavigateToMain;
                case 28:
                    SessionViewModel.UiState uiState4 = (SessionViewModel.UiState) obj;
                    List<String> values2 = SessionActivity.values;
                    uiState4.getClass();
                    return uiState4.appReadyToInit;
                default:
                    LoginViewModel2.UiState loginUiState = (LoginViewModel2.UiState) obj;
                    loginUiState.getClass();
                    return loginUiState.loginMode;
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws the original Throwable, so callers see the exact type
            // raised in the branch, checked or not. The outer throw only makes the statement end
            // the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
