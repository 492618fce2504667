/*
 * Bundles many small one-argument functions into one class and picks one by the kind byte set at
 * construction. Most kinds cast the argument to a UI state or model and return one field, wrap
 * text, or return Unit after a side effect. Kind 2 detaches a node set from a layout node, kind 7
 * reads every saved generation job from SQLite, and kind 23 formats a preferences entry as a text
 * line. Passing an argument of the wrong type for the chosen kind fails with ClassCastException.
 */
package unnamed;

import android.net.Uri;

import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FieldExtractor3 implements Function1 {
    // Selects which of the bundled functions this instance runs.
    public final byte kind;

    /**
     * Both arguments are ignored and kind is fixed at 0, so this instance returns Unit for any
     * SetSelectedModel it receives.
     */
    public FieldExtractor3(int i, LazySpan lazySpan) {
        this.kind = 0;
    }

    /**
     * Dispatches on kind through an if-else chain; kinds 0 and 1 only cast their argument and
     * return Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        String str;
        String referenceUri;
        int kind = this.kind;
        if (kind == 0) {
            AgentEvent.SetSelectedModel setSelectedModel = (AgentEvent.SetSelectedModel) obj;
            return Unit.INSTANCE;
        } else if (kind == 1) {
            TextFieldValue textFieldValue = (TextFieldValue) obj;
            return Unit.INSTANCE;
        } else if (kind == 2) {
            NodeHolder holder = (NodeHolder) obj;
            // Only a checked holder whose key is non-null is processed; every other case returns
            // Unit and changes nothing.
            if (holder.isChecked()) {
                NodeKey key = holder.key;
                if (key == null) {
                    return Unit.INSTANCE;
                }
                androidx.compose.ui.node.f layoutNode = holder.node;
                // The map on the layout node may be absent, which is treated the same as having no
                // set for this key.
                ControlHashMapBase controlHashMapBase = layoutNode.r;
                NodeSet nodeSet;
                if (controlHashMapBase != null) {
                    nodeSet = (NodeSet) controlHashMapBase.get(key);
                } else {
                    nodeSet = null;
                }
                // When a set exists, the listener (if any) is notified with the key first, then
                // the set goes to d1, and it is cleared only after both have seen its contents.
                if (nodeSet != null) {
                    NodeListener nodeListener = layoutNode.q;
                    if (nodeListener != null) {
                        nodeListener.onRemoved(key);
                    }
                    layoutNode.d1(nodeSet);
                    nodeSet.clear();
                }
            }
            return Unit.INSTANCE;
        } else {
            if (kind == 3) {
                LutItemModel lutItem = (LutItemModel) obj;
                return lutItem.value;
            } else if (kind == 4) {
                MainActivityViewModel.UiState state = (MainActivityViewModel.UiState) obj;
                Set<Integer> set2 = MainActivity.topLevelDestinations;
                return state.avatar;
            } else if (kind == 5) {
                MainActivityViewModel.UiState state = (MainActivityViewModel.UiState) obj;
                Set<Integer> set3 = MainActivity.topLevelDestinations;
                return state.showWelcomeMagnificDialog;
            } else if (kind == 6) {
                MainActivityViewModel.UiState state = (MainActivityViewModel.UiState) obj;
                Set<Integer> set4 = MainActivity.topLevelDestinations;
                return state.openSurveyForm;
            } else if (kind == 7) {
                SqliteConnection connection = (SqliteConnection) obj;
                // Newest jobs come first because rows are sorted by timestamp descending.
                Statement statement = connection.prepare("SELECT * FROM media_generation_jobs_table ORDER BY timestamp DESC");
                try {
                    // Column indexes are looked up once before the loop; a missing column throws
                    // here, before any row is read.
                    int jobIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "jobId");
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(statement, "timestamp");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(statement, "prompt");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(statement, "referenceUri");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(statement, "queueTimeMs");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(statement, "generationTimeMs");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(statement, "family");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String string = statement.getText(jobIdColumn);
                        long j = statement.getLong(columnIndexOrThrow);
                        // prompt, referenceUri and family are nullable and become null in the job,
                        // while jobId, timestamp, queueTimeMs and generationTimeMs are read
                        // without a null check.
                        if (statement.isNull(columnIndexOrThrow2)) {
                            str = null;
                        } else {
                            str = statement.getText(columnIndexOrThrow2);
                        }
                        if (statement.isNull(columnIndexOrThrow3)) {
                            referenceUri = null;
                        } else {
                            referenceUri = statement.getText(columnIndexOrThrow3);
                        }
                        // referenceUri is parsed into a Uri only when present, so a NULL column
                        // gives a null Uri rather than a parse of null.
                        arrayList.add(new GenerationJob(string, j, str, referenceUri != null ? Uri.parse(referenceUri) : null, statement.getLong(columnIndexOrThrow4), statement.getLong(columnIndexOrThrow5), statement.isNull(columnIndexOrThrow6) ? null : statement.getText(columnIndexOrThrow6)));
                    }
                    // An empty table yields an empty list; the finally block closes the statement
                    // on both the return and any exception.
                    return arrayList;
                } finally {
                    statement.close();
                }
            } else if (kind == 8) {
                MentionRef mention = (MentionRef) obj;
                // Wraps userId with the "[userid:" and "]" markers through TextWrap.surround.
                return TextWrap.surround(mention.userId, "[userid:", "]");
            } else if (kind == 9) {
                MentionRef mention2 = (MentionRef) obj;
                // Prefixes the username with "@", so "x" becomes "@x".
                return "@".concat(mention2.username);
            } else if (kind == 10) {
                String str2 = (String) obj;
                // Quoting makes the string match only itself as a regex, so "a.b" no longer
                // matches "axb".
                String quoted = Pattern.quote(str2);
                return quoted;
            } else if (kind == 11) {
                VideoGenMode mode = (VideoGenMode) obj;
                List<VideoGenModel> modelsTyped = mode.modelsTyped;
                // A null model list is replaced by EmptyList.INSTANCE, so callers never receive
                // null.
                if (modelsTyped == null) {
                    return EmptyList.INSTANCE;
                }
                return modelsTyped;
            } else if (kind == 12) {
                FolderMoveViewModel.UiState state = (FolderMoveViewModel.UiState) obj;
                return state.items;
            } else if (kind == 13) {
                FolderMoveViewModel.UiState state = (FolderMoveViewModel.UiState) obj;
                return state.isLoading;
            } else if (kind == 14) {
                FolderMoveViewModel.UiState state = (FolderMoveViewModel.UiState) obj;
                return state.openCreateFolderFor;
            } else if (kind == 15) {
                ParagraphInfo info = (ParagraphInfo) obj;
                // Passes start, end and the "[", ", ", ")" pieces to
                // ConnectionMessageFormatter.join to build the range text.
                return ConnectionMessageFormatter.join(info.start, info.end, "[", ", ", ")");
            } else if (kind == 16) {
                MusicGeneratorViewModel.UiState state = (MusicGeneratorViewModel.UiState) obj;
                return state.isGenerating;
            } else if (kind == 17) {
                MusicGeneratorViewModel.UiState state = (MusicGeneratorViewModel.UiState) obj;
                return state.isPlaying;
            } else if (kind == 18) {
                MusicGeneratorViewModel.UiState state = (MusicGeneratorViewModel.UiState) obj;
                return state.isLyricsEnabled;
            } else if (kind == 19) {
                MusicGeneratorViewModel.UiState state = (MusicGeneratorViewModel.UiState) obj;
                return state.selectedGenre;
            } else if (kind == 20) {
                MusicGeneratorViewModel.UiState state = (MusicGeneratorViewModel.UiState) obj;
                return state.canGenerate;
            } else if (kind == 21) {
                MusicGeneratorViewModel.UiState state = (MusicGeneratorViewModel.UiState) obj;
                return state.prompt;
            } else if (kind == 22) {
                MusicGeneratorViewModel.UiState state = (MusicGeneratorViewModel.UiState) obj;
                return state.lyrics;
            } else if (kind == 23) {
                Map.Entry entry = (Map.Entry) obj;
                Object value = entry.getValue();
                // Byte arrays are joined element by element, because String.valueOf on an array
                // would print its identity rather than its contents; any other value uses
                // String.valueOf.
                String text = value instanceof byte[] ? ListFactory.joinToString((byte[]) value, ", ", null, 56)
                        : String.valueOf(entry.getValue());
                // Produces an indented "name = value" line; a key named theme holding dark gives "
                // theme = dark".
                return ItemInflater.concatParts(new StringBuilder("  "), ((PreferencesBase.PreferencesKey) entry.getKey()).name, " = ", text);
            } else if (kind == 24) {
                CreationsState.UiState state = (CreationsState.UiState) obj;
                return state.items;
            } else if (kind == 25) {
                CreationsState.UiState state = (CreationsState.UiState) obj;
                return state.showFavoritesOnly;
            } else if (kind == 26) {
                CreationsState.UiState state = (CreationsState.UiState) obj;
                return state.showTabs;
            } else if (kind == 27) {
                MyUploadsViewModel.UiState state = (MyUploadsViewModel.UiState) obj;
                return state.navigateToVideoGenerator;
            } else if (kind != 28) {
                MyUploadsViewModel.UiState state = (MyUploadsViewModel.UiState) obj;
                return state.skeleton;
            } else {
                MyUploadsViewModel.UiState state = (MyUploadsViewModel.UiState) obj;
                return state.isMultiSelectionMode;
            }
        }
    }

    /**
     * Stores the given byte unchanged, so any value outside 0 to 28 takes the skeleton branch.
     */
    public FieldExtractor3(byte b) {
        this.kind = b;
    }

    /**
     * The DAO is ignored; this instance always runs the kind 7 job query.
     */
    public FieldExtractor3(MediaGenerationJobDaoImpl mediaGenerationJobDaoImpl) {
        this.kind = (byte) 7;
    }
}
