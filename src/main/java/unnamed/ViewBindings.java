/*
 * Holds two untyped values, primary and secondary, whose meaning is fixed by the constructor or
 * static factory used, and each method casts them to the pair of types it works with. One class
 * thereby serves unrelated roles: view binding results, a Sentry envelope, a bitmap drawable
 * encoder, a cancel hook, an integrity-token continuation, an edit-command applier, a lock-guarded
 * map and an emoji-aware edit text helper. Calling a method on an instance built for another role
 * fails with a ClassCastException at the first cast. Only applyEditCommands changes a field after
 * construction, storing each new text field value in primary.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.NeonChipView;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ViewBindings implements ViewBinding, ValueSource,
        Encoder, Cancellable, SuccessContinuation, Provider {

    /**
     * Not final because applyEditCommands replaces primary with each result, so the next batch
     * reads the selection of the value the previous batch produced.
     */
    public Object primary;
    public Object secondary;
    /**
     * Shared instance pairing the points (0,0) and (1,1), stored through the two-argument
     * constructor.
     */
    public static final ViewBindings DEFAULT_RANGE
            = new ViewBindings(
            new ViewPair(0f, 0f),
            new ViewPair(1f, 1f)
    );

    /**
     * A null upload API throws NullPointerException here; the analytics tracker is stored without
     * a check.
     */
    public ViewBindings(FileUploadApi fileUploadApi, AnalyticsTracking analyticsTracking) {
        Objects.requireNonNull(fileUploadApi);
        this.primary = fileUploadApi;
        this.secondary = analyticsTracking;
    }

    /**
     * Builds a single-item envelope: a header from the id, the SDK version and a null third
     * argument, plus a one-element item list.
     */
    public ViewBindings(io.sentry.protocol.u sentryId, io.sentry.protocol.s sdkVersion, SentryItem sentryItem) {
        EnvelopeHeader header = new EnvelopeHeader(sentryId, sdkVersion, null);
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(sentryItem);
        this.primary = header;
        this.secondary = arrayList;
    }

    /**
     * The view group argument is not stored; primary gets the first view and secondary the second.
     */
    public ViewBindings(ViewGroup viewGroup, View view, View view2) {
        this.primary = view;
        this.secondary = view2;
    }

    public ViewBindings(Object a, Object b) {
        this.primary = a;
        this.secondary = b;
    }

    public ViewBindings() {
        EmptyState memoryInfo = EmptyState.INSTANCE;
        this.primary = memoryInfo;
        this.secondary = DefaultConfig.INSTANCE;
    }

    /**
     * Items are checked through the Sentry helper with the given message before being stored; the
     * header is stored without a check.
     */
    public ViewBindings(EnvelopeHeader header, List items) {
        this.primary = header;
        io.sentry.android.core.k.s(items, "SentryEnvelope items are required.");
        this.secondary = items;
    }

    /**
     * applyAttributes, createInputConnection and setEmojiEnabled depend on this constructor,
     * because they cast secondary to the emoji helper created here and primary to the edit text.
     */
    public ViewBindings(EditText editText) {
        this.primary = editText;
        this.secondary = new EmojiEditHelper(editText);
    }

    /**
     * The argument is ignored and both fields stay null, so methods that dereference them throw
     * NullPointerException.
     */
    public ViewBindings(int i) {
    }

    /**
     * Looks up the title text view under the root and throws NullPointerException naming the
     * missing resource if it is absent. The root must be a MaterialToolbar or the cast throws. The
     * three-view constructor then stores the text view in primary and the toolbar in secondary.
     */
    public static ViewBindings bindToolbar(View view) {
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.customTitleTb);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.customTitleTb)));
        } else {
            MaterialToolbar materialToolbar = (MaterialToolbar) view;
            return new ViewBindings(materialToolbar, textView, materialToolbar);
        }
    }

    /**
     * Same lookup for the credits chip. Here the two-argument constructor stores the root layout
     * in primary and the chip in secondary.
     */
    public static ViewBindings bindCreditsView(View view) {
        NeonChipView neonChipView = (NeonChipView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.creditsLeftTv);
        if (neonChipView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.creditsLeftTv)));
        } else {
            return new ViewBindings((ConstraintLayout) view, neonChipView);
        }
    }

    /**
     * The primary provider is queried before the secondary one, and their values become the first
     * and second members of the result pair.
     */
    @Override
    public Object createResult() {
        ScopedSingletonProvider cycleRunner = (ScopedSingletonProvider) this.secondary;
        ScopedSingletonProvider pending = (ScopedSingletonProvider) this.primary;
        Object bundle = pending.get();
        Object result = cycleRunner.get();
        return new ResultPair((IntegrityService) bundle, (IntegrityConfig) result);
    }

    /**
     * Reads the start time from the source in secondary and maps it through the function in
     * primary. getEndTime does the same for the end time. Unboxing throws NullPointerException if
     * the function returns null.
     */
    @Override
    public long getStartTime() {
        return ((Long) ((Transformer2<Long, Long>) this.primary).apply(((ComposeHelpers2) this.secondary).getStartTime())).longValue();
    }

    @Override
    public long getEndTime() {
        return ((Long) ((Transformer2<Long, Long>) this.primary).apply(((ComposeHelpers2) this.secondary).getEndTime())).longValue();
    }

    @Override
    public void cancel() {
        // The callback in primary runs only for the call that moves the flag from 0 to 1.
        if (((AtomicFlag) this.secondary).tryAcquire()) {
            ((kotlin.jvm.functions.Function0) this.primary).invoke();
        }
    }

    /**
     * Applies the commands in list order to the edit buffer held in secondary, then builds a new
     * text field value from the buffer's text, selection and composition and stores it in primary.
     * Any exception stops the batch. It is rethrown inside a RuntimeException whose message
     * records the buffer's length, composition and selection and lists each command, with the
     * failing one marked.
     */
    public TextFieldValue applyEditCommands(List<ResultCallback10> list) {
        ResultCallback10 command = null;
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // command always holds the command currently being applied, so when one throws it
                // identifies the failed command for the log.
                command = list.get(i);
                command.onResult((Event3) this.secondary);
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            int length = ((Event3) this.secondary).text.length();
            TextRange composition = ((Event3) this.secondary).getComposition();
            Event3 buffer = (Event3) this.secondary;
            String selection = TextRange.format(GenerationUtils.packRange(buffer.selectionStart, buffer.selectionEnd));
            builder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + selection + "):");
            builder.append('\n');
            // Lists the commands, marking the one that failed.
            final EditCommand failed = command;
            // A final copy is captured because command is reassigned in the loop and cannot be
            // used in the lambda directly.
            ListUtils.joinTo(list, builder, (kotlin.jvm.functions.Function1<Object, CharSequence>) o -> editCommandLogLine(failed, (EditCommand) o), 60);
            throw new RuntimeException(builder.toString(), e);
        }
        String eventString = ((Event3) this.secondary).text.toString();
        AnnotatedString annotatedString = new AnnotatedString(eventString);
        Event3 buffer = (Event3) this.secondary;
        long packed = GenerationUtils.packRange(buffer.selectionStart, buffer.selectionEnd);
        TextRange newSelection = new TextRange(packed);
        // If the previous value's selection was reversed, newSelection is dropped so the next step
        // rebuilds the range reversed; otherwise the buffer's range is used unchanged.
        if (TextRange.isReversed(((TextFieldValue) this.primary).selection)) {
            newSelection = null;
        }
        // In the reversed case the range is packed as getMax then getMin. A buffer selection 2..5
        // is therefore stored as 5..2, keeping the orientation the field had before the batch.
        long packRange = newSelection != null ? newSelection.packedValue : GenerationUtils.packRange(TextRange.getMax(packed), TextRange.getMin(packed));
        TextRange composition = ((Event3) this.secondary).getComposition();
        TextFieldValue textFieldValue = new TextFieldValue(annotatedString, packRange, composition);
        this.primary = textFieldValue;
        return (TextFieldValue) this.primary;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // Always TRANSFORMED, whatever the options.
        return EncodeStrategy.TRANSFORMED;
    }

    /**
     * Expects a resource wrapping a BitmapDrawable. Its bitmap is wrapped with the pool from
     * primary and written by the bitmap encoder in secondary, whose result is returned.
     */
    @Override
    public boolean encode(Object obj, File file, Options options) {
        Resource resource = (Resource) obj;
        return ((BitmapEncoder) this.secondary).encode(new BitmapResource((BitmapPool) this.primary, ((BitmapDrawable) resource.get()).getBitmap()), file, options);
    }

    /**
     * secondary is the lock for the map inside primary, and contains, getEntry and getEntryOrNull
     * all hold it while touching that map.
     */
    public boolean contains(WorkGenerationalId workGenerationalId) {
        boolean containsKey;
        Object switchableHolder = this.secondary;
        synchronized (switchableHolder) {
            containsKey = ((LinkedHashMap) ((SwitchableHolder) this.primary).value).containsKey(workGenerationalId);
        }
        return containsKey;
    }

    /**
     * Returns the entry for the id, created by getOrCreate if absent, under the same lock.
     */
    public SourceHolder5 getEntry(WorkGenerationalId id) {
        Objects.requireNonNull(id);
        Object obj = this.secondary;
        synchronized (obj) {
            SourceHolder5 v = ((SwitchableHolder) this.primary).getOrCreate(id);
            return v;
        }
    }

    /**
     * Number key listeners and already wrapped listeners come back unchanged and null stays null,
     * so a listener is never wrapped twice; any other listener is wrapped.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        if (keyListener instanceof KeyListenerWrapper) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        return keyListener instanceof NumberKeyListener ? keyListener : new KeyListenerWrapper(keyListener);
    }

    public IntrinsicMeasurePolicy2 getState() {
        return (IntrinsicMeasurePolicy2) ((Lazy) this.secondary).getValue();
    }

    /**
     * Continuation step that pairs the stored pair's second member with the request's cloud
     * project number and the long produced by the previous task, returned as an already completed
     * task.
     */
    @Override
    public Task then(Object obj) {
        ResultPair pair = (ResultPair) this.primary;
        IntegrityTokenRequest integrityTokenRequest = (IntegrityTokenRequest) this.secondary;
        Long value = (Long) obj;
        return Tasks.forResult(new ResultWithTime(pair.second, integrityTokenRequest.cloudProjectNumber, value.longValue()));
    }

    /**
     * Reads one boolean from the AppCompat text view styleable array, defaulting to true when the
     * attribute is absent, and applies it through setEmojiEnabled. The typed array is recycled in
     * finally so it is released even if reading throws.
     */
    public void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        Context context = ((EditText) this.primary).getContext();
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.appCompatTextView, defStyleAttr, 0);
        boolean enabled = true;
        try {
            if (typedArray.hasValue(14)) {
                enabled = typedArray.getBoolean(14, true);
            }
        } finally {
            typedArray.recycle();
        }
        setEmojiEnabled(enabled);
    }

    /**
     * A null connection gives null. A connection that is already an EmojiInputConnection is
     * returned as is, and any other connection is wrapped with the helper's edit text.
     */
    public EmojiInputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditHelper helper = (EmojiEditHelper) this.secondary;
        Object obj = null;
        if (inputConnection != null) {
            EmojiEditHelper.Config config = helper.config;
            if (!(inputConnection instanceof EmojiInputConnection)) {
                inputConnection = new EmojiInputConnection(config.editText, inputConnection, editorInfo);
            }
            obj = inputConnection;
        }
        return (EmojiInputConnection) obj;
    }

    /**
     * Removes the entry for the id under the lock and returns whatever remove yields.
     */
    public SourceHolder5 getEntryOrNull(WorkGenerationalId id) {
        Object obj = this.secondary;
        synchronized (obj) {
            SourceHolder5 v = ((SwitchableHolder) this.primary).remove(id);
            return v;
        }
    }

    /**
     * Does nothing when the flag already matches. On a change, any existing init callback is first
     * removed from the b collection of the instance returned by d.a(), while holding the write
     * lock of its a lock, which is released in finally. The new flag is stored after that, and
     * enabling also applies that instance's c() result to the edit text through applyLoadState.
     */
    public void setEmojiEnabled(boolean enabled) {
        EmojiSpanConfig spanConfig = ((EmojiEditHelper) this.secondary).config.spanConfig;
        if (spanConfig.enabled != enabled) {
            if (spanConfig.initCallback != null) {
                androidx.emoji2.text.d emojiCompat = androidx.emoji2.text.d.a();
                EmojiSpanConfig.InitCallback initCallback = spanConfig.initCallback;
                Objects.requireNonNull(emojiCompat);
                ValidationHelpers.requireNonNullMessage(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock reentrantReadWriteLock = emojiCompat.a;
                reentrantReadWriteLock.writeLock().lock();
                try {
                    emojiCompat.b.remove(initCallback);
                } finally {
                    reentrantReadWriteLock.writeLock().unlock();
                }
            }
            spanConfig.enabled = enabled;
            if (enabled) {
                EmojiSpanConfig.applyLoadState(spanConfig.editText, androidx.emoji2.text.d.a().c());
            }
        }
    }


    /** One line of the failed-batch log: the failed command is marked with " > ", the others with three spaces. */
    private static String editCommandLogLine(EditCommand failed, EditCommand lastEditCommand) {
        String str;
        StringBuilder sb = new StringBuilder();
        EditCommand editCommand = failed;
        // The comparison is by identity, so only the exact instance that failed gets the marker,
        // even if an equal command appears elsewhere in the batch.
        sb.append(editCommand == lastEditCommand ? " > " : "   ");
        if (lastEditCommand instanceof CommitTextCommand) {
            CommitTextCommand commitTextCommand = (CommitTextCommand) lastEditCommand;
            // Text commands log only the text length and the cursor offset, never the text itself.
            str = TextFormat.format(commitTextCommand.text.content.length(), commitTextCommand.cursorOffset, "CommitTextCommand(text.length=", ", newCursorPosition=", ")");
        } else if (lastEditCommand instanceof SetComposingTextCommand) {
            SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) lastEditCommand;
            str = TextFormat.format(setComposingTextCommand.text.content.length(), setComposingTextCommand.cursorOffset, "SetComposingTextCommand(text.length=", ", newCursorPosition=", ")");
        } else if (lastEditCommand instanceof SetComposingRegionCommand) {
            str = ((SetComposingRegionCommand) lastEditCommand).toString();
        } else if (lastEditCommand instanceof DeleteSurroundingTextCommand) {
            str = ((DeleteSurroundingTextCommand) lastEditCommand).toString();
        } else if (lastEditCommand instanceof DeleteSurroundingCommand) {
            str = ((DeleteSurroundingCommand) lastEditCommand).toString();
        } else if (lastEditCommand instanceof CommitCompositionCommand) {
            str = ((CommitCompositionCommand) lastEditCommand).toString();
        } else if (lastEditCommand instanceof FinishComposingTextEditCommand) {
            str = "FinishComposingTextCommand()";
        } else if (lastEditCommand instanceof BackspaceCommand) {
            str = "BackspaceCommand()";
        } else if (lastEditCommand instanceof MoveCursorCommand) {
            str = "MoveCursorCommand(amount=0)";
        } else if (lastEditCommand instanceof DeleteAllCommand) {
            str = "DeleteAllCommand()";
        } else {
            // An unrecognised command is named by its Kotlin class's simple name, which can be
            // null, as for anonymous classes, hence the fallback label.
            String simpleName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(lastEditCommand.getClass()).getSimpleName();
            str = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
        }
        sb.append(str);
        return sb.toString();
    }
}
