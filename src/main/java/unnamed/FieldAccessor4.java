/*
 * Packs many small one-argument functions into one Function1, selected by the kind byte fixed at
 * construction. Most cases cast the argument to a state type, null-check it and return one of its
 * fields. A few return constants, resolve a canonical file path, format a path segment or quote a
 * string with escapes. Any throwable raised in a case, checked or not, leaves invoke unchanged
 * through rethrow. An argument of the wrong type for the kind fails with ClassCastException.
 */
package unnamed;

import com.posthog.PostHogEvent;

import java.io.File;
import java.util.Arrays;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FieldAccessor4 implements Function1 {
    public final byte kind;

    public FieldAccessor4(byte b) {
        this.kind = b;
    }

    /**
     * Selects the path-segment formatting case, kind 23.
     */
    public FieldAccessor4(PathSegmentPrinter printer) {
        this.kind = 23;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        String str;
        try {
            switch (this.kind) {
                case 0:
                    EditChatViewModel.UiState uiState = (EditChatViewModel.UiState) obj;
                    // getClass() on a null argument throws NullPointerException, so this call and
                    // the matching calls in other cases reject null before any field is read.
                    uiState.getClass();
                    return uiState.isLoading;
                case 1:
                    CollectionEditViewModel.SortState sortState = (CollectionEditViewModel.SortState) obj;
                    sortState.getClass();
                    return sortState.description;
                case 2:
                    CollectionEditViewModel.SortState sortState2 = (CollectionEditViewModel.SortState) obj;
                    sortState2.getClass();
                    return sortState2.validationErrors;
                case 3:
                    CollectionEditViewModel.SortState sortState3 = (CollectionEditViewModel.SortState) obj;
                    sortState3.getClass();
                    return sortState3.editingSuccessfully;
                case 4:
                    TagEditorViewModel.UiState uiState2 = (TagEditorViewModel.UiState) obj;
                    uiState2.getClass();
                    return uiState2.error;
                case 5:
                    Layer layer = (Layer) obj;
                    layer.getClass();
                    return layer.index;
                case 6:
                    FilterViewModel2.UiState uiState3 = (FilterViewModel2.UiState) obj;
                    uiState3.getClass();
                    return uiState3.showCreateScreen;
                case 7:
                    ((ElementTab) obj).getClass();
                    return (ElementTab) obj;
                case 8:
                    FilterViewModel2.UiState uiState4 = (FilterViewModel2.UiState) obj;
                    uiState4.getClass();
                    return uiState4.error;
                case 9:
                    // Kinds 9 and 20 ignore their argument and return Unit, so even null is
                    // accepted. Kind 10 likewise always answers false.
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                    return Unit.INSTANCE;
                case 10:
                    return Boolean.FALSE;
                case 11:
                    AppConfig appConfig = (AppConfig) obj;
                    appConfig.getClass();
                    // The config value is narrowed to int with a cast before boxing. Kind 15 does
                    // the same for maxBatchSize.
                    return Integer.valueOf((int) appConfig.maxQueueSize);
                case 12:
                    PostHogEvent postHogEvent = (PostHogEvent) obj;
                    postHogEvent.getClass();
                    return Boolean.valueOf(postHogEvent.isFatalExceptionEvent());
                case 13:
                    AppConfig appConfig2 = (AppConfig) obj;
                    appConfig2.getClass();
                    // Kinds 13 and 14 only check that the config and its options are non-null,
                    // then return a fixed number. Nothing inside options is read.
                    appConfig2.options.getClass();
                    return 50;
                case 14:
                    AppConfig appConfig3 = (AppConfig) obj;
                    appConfig3.getClass();
                    appConfig3.options.getClass();
                    return 1000;
                case 15:
                    AppConfig appConfig4 = (AppConfig) obj;
                    appConfig4.getClass();
                    return Integer.valueOf((int) appConfig4.maxBatchSize);
                case 16:
                    DownloadsViewModel2.DownloadsUiState downloadsUiState = (DownloadsViewModel2.DownloadsUiState) obj;
                    downloadsUiState.getClass();
                    return downloadsUiState.downloadFinished;
                case 17:
                    File file = (File) obj;
                    file.getClass();
                    // getCanonicalFile resolves "." and ".." segments and symbolic links, so
                    // /data/app/../files/a.txt yields /data/files/a.txt. It can throw IOException,
                    // which leaves through rethrow as it is.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    absolutePath.getClass();
                    return new FilePath(absolutePath);
                case 18:
                    FiltersViewModel.ClearFilters clearFilters = (FiltersViewModel.ClearFilters) obj;
                    clearFilters.getClass();
                    return clearFilters.filters;
                case 19:
                    ((FiltersViewModel.ClearFilters) obj).getClass();
                    return null;
                case 20:
                    ProjectsState projectsState = (ProjectsState) obj;
                    return Unit.INSTANCE;
                case 21:
                    FolderViewModel.UiState uiState6 = (FolderViewModel.UiState) obj;
                    uiState6.getClass();
                    return uiState6.selectedCreationsCount;
                case 22:
                    FolderViewModel.UiState uiState7 = (FolderViewModel.UiState) obj;
                    uiState7.getClass();
                    return uiState7.folderName;
                case 23:
                    PathSet.PathSegment segment = (PathSet.PathSegment) obj;
                    // Formats a segment as its quoted name, a space and its value: name id with
                    // value 5 gives 'id' 5.
                    StringBuilder sb = new StringBuilder();
                    sb.append('\'');
                    sb.append(segment.getName());
                    sb.append("' ");
                    sb.append(segment.getValue());
                    return sb.toString();
                case 24:
                    FormPageViewModel.UiState uiState8 = (FormPageViewModel.UiState) obj;
                    uiState8.getClass();
                    return uiState8.formInfo;
                case 25:
                    String str2 = (String) obj;
                    str2.getClass();
                    // Quotes the string JSON-style. The initial capacity of length plus 2 covers
                    // the two surrounding quotes when nothing needs escaping.
                    StringBuilder sb2 = new StringBuilder(str2.length() + 2);
                    sb2.append('\"');
                    int length = str2.length();
                    int i = 0;
                    while (true) {
                        if (i < length) {
                            char charAt = str2.charAt(i);
                            if (charAt != '\f') {
                                if (charAt != '\r') {
                                    if (charAt != '\"') {
                                        if (charAt != '\\') {
                                            switch (charAt) {
                                                case '\b':
                                                    sb2.append("\\b");
                                                    break;
                                                case '\t':
                                                    sb2.append("\\t");
                                                    break;
                                                case '\n':
                                                    sb2.append("\\n");
                                                    break;
                                                default:
                                                    if (charAt < ' ') {
                                                        str = String.format("\\u%04x", Arrays.copyOf(new Object[]{Integer.valueOf(charAt)}, 1));
                                                        str.getClass();
                                                    } else {
                                                        str = null;
                                                    }
                                                    if (str != null) {
                                                        sb2.append(str);
                                                        break;
                                                    } else {
                                                        sb2.append(charAt);
                                                        break;
                                                    }
                                            }
                                        } else {
                                            sb2.append("\\\\");
                                        }
                                    } else {
                                        sb2.append("\\\"");
                                    }
                                } else {
                                    sb2.append("\\r");
                                }
                            } else {
                                sb2.append("\\f");
                            }
                            // i advances once per input character, whichever branch ran. When it
                            // reaches length, the closing quote is appended and the result
                            // returned.
                            i++;
                        } else {
                            sb2.append('\"');
                            String sb3 = sb2.toString();
                            sb3.getClass();
                            return sb3;
                        }
                    }
                case 26:
                    FormUseCaseViewModel.FormUiState formUiState = (FormUseCaseViewModel.FormUiState) obj;
                    formUiState.getClass();
                    return formUiState.errors;
                case 27:
                    FormUseCaseViewModel.FormUiState formUiState2 = (FormUseCaseViewModel.FormUiState) obj;
                    formUiState2.getClass();
                    return formUiState2.sections;
                case 28:
                    ((CreationExtras) obj).getClass();
                    return new androidx.navigation.fragment.a.a_2();
                // Kind 29 and every other unlisted kind, negatives included, return the frame
                // picker's uris.
                default:
                    FramePickerViewModel.UiState uiState5 = (FramePickerViewModel.UiState) obj;
                    uiState5.getClass();
                    return uiState5.uris;
            }
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached. It only lets invoke end
            // without a return after the catch.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
