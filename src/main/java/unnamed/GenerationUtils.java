/*
 * Static helpers for the generation and storage code. They pack two ints or two floats into one
 * long, clamp a packed int range, and turn the image generator view's state into the request map.
 * Others list share options without the current target, run one SQL statement, write an error's
 * stack frames to a trace sink, raise SQL errors and join parts with '+'. No method keeps state
 * between calls; each works only on its arguments and the constants declared here.
 */
package unnamed;

import android.database.SQLException;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public class GenerationUtils {
    public static final int MIN_RANGE_PLACEHOLDER = 0;
    public static final int PLACEHOLDER_B = 0;
    public static final int PLACEHOLDER_C = 0;
    public static final int PLACEHOLDER_D = 0;
    public static final int PLACEHOLDER_E = 0;
    public static final int PLACEHOLDER_F = 0;
    public static final int PLACEHOLDER_G = 0;
    public static final int PLACEHOLDER_H = 0;
    public static final int PLACEHOLDER_I = 0;
    public static final int PLACEHOLDER_J = 0;
    public static final int PLACEHOLDER_K = 0;
    public static final int PLACEHOLDER_L = 0;
    public static final int PLACEHOLDER_M;
    public static final int PLACEHOLDER_N;
    public static final int PLACEHOLDER_O;
    public static final int PLACEHOLDER_P;
    public static final int PLACEHOLDER_Q;

    static {
        PLACEHOLDER_M = 9;
        PLACEHOLDER_N = 6;
        PLACEHOLDER_O = 10;
        PLACEHOLDER_P = 5;
        PLACEHOLDER_Q = 15;
    }

    // Packs start into the high and end into the low 32 bits.
    public static final long packRange(int start, int end) {
        if (start < 0 || end < 0) {
            ArgumentChecks.throwIllegalArgument("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        // end is masked to its 32 bits so a sign-extended value cannot overwrite the start in the
        // high half; for example start 3 and end 7 give 0x0000000300000007.
        long packed = end & 0xffffffffL | (long) start << 32;
        return packed;
    }

    // Packs the raw bits of the first float into the high and the second into the low 32 bits.
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // Raw bits keep NaN payloads unchanged, and the mask stops the second value's sign bit
        // from spreading into the high half; for example 1.0f and 2.0f give 0x3F80000040000000.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * Builds the insertion-ordered parameter map for an image generation request: scalar settings
     * first, then a combined references list and a colorPalette list. The view's characters and
     * products are iterated without null checks, so both must be non-null.
     */
    public static Map<String, Object> toGenerationRequestMap(ImageGeneratorWrapperView imageGeneratorWrapperView) {
        Map<String, Object> paramMap = new LinkedHashMap<>();
        paramMap.put("prompt", imageGeneratorWrapperView.promptView.getPrompt());
        AspectRatioItem aspectRatio = imageGeneratorWrapperView.aspectRatio;
        ArrayList colors = null;
        // A missing aspect ratio is stored as a null value; the key is still present.
        paramMap.put("aspectRatio", aspectRatio != null ? aspectRatio.getRatio() : null);
        paramMap.put("resolution", imageGeneratorWrapperView.resolution);
        paramMap.put("quality", imageGeneratorWrapperView.quality);
        ImageCounterItem counterView = imageGeneratorWrapperView.counterView;
        // Without a counter view the image count is 0.
        paramMap.put("numberOfImages", counterView != null ? counterView.resolveAmount() : 0);
        paramMap.put("smartPrompt", imageGeneratorWrapperView.isAiPrompt);
        // seed is always sent as null.
        paramMap.put("seed", null);
        paramMap.put("variant", imageGeneratorWrapperView.variant);
        paramMap.put("transparentBackground", imageGeneratorWrapperView.transparentBackground);
        References references = imageGeneratorWrapperView.references;
        Iterable taggedImages;
        Collection imageEntries;
        // Each tagged image becomes a map of type, image and label; with no references or no
        // tagged images the list is empty.
        if (references != null && (taggedImages = references.getImagesTagged()) != null) {
            // Presizes to the collection's size, or to 10 when the Iterable is not a Collection.
            ArrayList arrayList2 = new ArrayList<>(sizeOrDefault(taggedImages, 10));
            imageEntries = arrayList2;
            Iterator iterator = taggedImages.iterator();
            while (iterator.hasNext()) {
                Pair[] pairs = new Pair[3];
                TaggedImageReference imageCandidate = (TaggedImageReference) iterator.next();
                String tag = imageCandidate.getType();
                pairs[0] = new Pair<>("type", tag);
                String image = imageCandidate.getImage();
                pairs[1] = new Pair<>("image", image);
                String label = imageCandidate.getLabel();
                pairs[2] = new Pair<>("label", label);
                arrayList2.add(MapsKt.mapOf(pairs));
            }
        } else {
            imageEntries = null;
        }
        Collection emptyItems = CollectionsKt.emptyList();
        if (imageEntries == null) {
            imageEntries = emptyItems;
        }
        Iterable characters = imageGeneratorWrapperView.characters;
        ArrayList arrayList3 = new ArrayList<>(sizeOrDefault(characters, 10));
        Iterator it = characters.iterator();
        while (it.hasNext()) {
            Pair[] pairs = new Pair[3];
            LoraView loraView = (LoraView) it.next();
            // Every character becomes a map with type "character", isLora true and its name;
            // products below follow the same shape with type "product".
            pairs[0] = new Pair<>("type", "character");
            Boolean isLora = Boolean.TRUE;
            pairs[1] = new Pair<>("isLora", isLora);
            String name = loraView.getName();
            pairs[2] = new Pair<>("name", name);
            arrayList3.add(MapsKt.mapOf(pairs));
        }
        Iterable products = imageGeneratorWrapperView.products;
        ArrayList arrayList4 = new ArrayList<>(sizeOrDefault(products, 10));
        Iterator it2 = products.iterator();
        while (it2.hasNext()) {
            Pair[] pairs = new Pair[3];
            LoraView loraView = (LoraView) it2.next();
            pairs[0] = new Pair<>("type", "product");
            Boolean isLora = Boolean.TRUE;
            pairs[1] = new Pair<>("isLora", isLora);
            String name = loraView.getName();
            pairs[2] = new Pair<>("name", name);
            arrayList4.add(MapsKt.mapOf(pairs));
        }
        GenerationSettings style = imageGeneratorWrapperView.style;
        Collection styleEntries;
        // A style adds one entry with its own isLora flag and no name; no style adds none.
        if (style != null) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("type", "style");
            Boolean isLora = style.isLora();
            pairs[1] = new Pair<>("isLora", isLora);
            styleEntries = CollectionsKt.listOf(MapsKt.mapOf(pairs));
        } else {
            styleEntries = null;
        }
        // References are ordered style first, then products, characters and tagged images; for
        // example a style, one product and two tagged images give four entries in that order.
        paramMap.put("references", CollectionsKt.plus(styleEntries == null ? emptyItems : styleEntries,
                (Iterable) CollectionsKt.plus(arrayList4, (Iterable) CollectionsKt.plus(arrayList3, (Iterable) imageEntries))));
        ColorPalette colorPalette = imageGeneratorWrapperView.colorPalette;
        if (colorPalette != null) {
            colors = colorPalette.getColors();
        }
        Collection paletteColors = emptyItems;
        // A missing palette or a palette with no color list yields an empty colorPalette list
        // rather than a null.
        if (colors != null) {
            paletteColors = colors;
        }
        ArrayList arrayList5 = new ArrayList<>(sizeOrDefault(paletteColors, 10));
        Iterator it3 = paletteColors.iterator();
        while (it3.hasNext()) {
            Pair[] pairs = new Pair[2];
            ColorPaletteColor colorPaletteColor = (ColorPaletteColor) it3.next();
            String hex = colorPaletteColor.getColor();
            pairs[0] = new Pair<>("color", hex);
            Float weight = colorPaletteColor.getWeight();
            pairs[1] = new Pair<>("weight", weight);
            arrayList5.add(MapsKt.mapOf(pairs));
        }
        paramMap.put("colorPalette", arrayList5);
        return paramMap;
    }

    /**
     * Returns targets in this fixed order: TikTok and YouTube (only when includeVideoApps is
     * true), then Instagram, Download and More. The target equal to currentTarget is left out, and
     * a null currentTarget leaves none out. For example, includeVideoApps false with currentTarget
     * INSTAGRAM gives Download and More. Every item gets enabled, and only Download and More get
     * true as the last argument.
     */
    public static ArrayList buildShareOptions(boolean includeVideoApps, ShareOption currentTarget, boolean enabled) {
        ArrayList arrayList = new ArrayList<>();
        if (includeVideoApps) {
            ShareOption shareTarget2 = ShareOption.TIKTOK;
            if (currentTarget != shareTarget2) {
                arrayList.add(new ShareOptionItem(shareTarget2, R.drawable.ic_tiktok_color, R.string.tiktok, enabled, false));
            }
            ShareOption shareTarget3 = ShareOption.YOUTUBE;
            if (currentTarget != shareTarget3) {
                arrayList.add(new ShareOptionItem(shareTarget3, R.drawable.ic_youtube_color, R.string.youtube, enabled, false));
            }
        }
        ShareOption shareTarget4 = ShareOption.INSTAGRAM;
        if (currentTarget != shareTarget4) {
            arrayList.add(new ShareOptionItem(shareTarget4, R.drawable.ic_instagram_color, R.string.instagram, enabled, false));
        }
        ShareOption shareTarget5 = ShareOption.DOWNLOAD;
        if (currentTarget != shareTarget5) {
            arrayList.add(new ShareOptionItem(shareTarget5, R.drawable.ic_download, R.string.download, enabled, true));
        }
        ShareOption shareTarget6 = ShareOption.MORE;
        if (currentTarget != shareTarget6) {
            arrayList.add(new ShareOptionItem(shareTarget6, R.drawable.ic_more_horizontal, R.string.more, enabled, true));
        }
        return arrayList;
    }

    // Clamps both ends of a packed range into [0, max].
    public static final long coerceRangeIn(int max, long range) {
        // The arithmetic shift recovers the signed start from the high 32 bits.
        int start = (int) (range >> 32);
        int end = 0;
        int coercedStart;
        if (start < 0) {
            coercedStart = 0;
        } else {
            coercedStart = start;
        }
        if (coercedStart > max) {
            coercedStart = max;
        }
        // The low 32 bits are read back as a signed int, so a low half with its top bit set counts
        // as negative and is clamped to 0.
        int rawEnd = (int) (0xffffffffL & range);
        if (rawEnd >= 0) {
            end = rawEnd;
        }
        // From here max holds the clamped end.
        if (end <= max) {
            max = end;
        }
        // Returns the input itself when neither end moved, skipping the repack; for example max 5
        // turns (2, 9) into (2, 5) but returns (2, 4) unchanged.
        if (coercedStart == start && max == rawEnd) {
            return range;
        }
        return packRange(coercedStart, max);
    }

    // Runs a single statement and closes it afterwards.
    public static final void execSql(SQLiteConnection connection, String sql) {
        // The statement is closed on both paths. On failure a close error is added to the
        // original one, which is rethrown.
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // One step runs the statement; any result row it reaches is not read.
            statement.step();
        } catch (Throwable e) {
            try {
                statement.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            // The original throwable is rethrown as it is, checked or not, so callers see it
            // unwrapped.
            throw sneakyThrow(e);
        }
        statement.close();
    }

    // An iterator whose items the suspending block yields one by one, as it is iterated.
    public static Iterator iteratorOf(Function2 block) {
        // The block does not start until the iterator is first asked for an item, and it pauses
        // after each yield.
        return SequencesKt.iterator(block);
    }

    // Writes every stack frame of the error to the trace sink, then rethrows the error.
    public static final void recordStackTrace(TraceSink sink, String message, Throwable e) {
        try {
            TraceSession session = sink.open();
            TraceWriter writer = (TraceWriter) session.writer;
            // Frames are written innermost first, each with its line number, class-dot-method name
            // and file name.
            for (StackTraceElement element : e.getStackTrace()) {
                String name = element.getClassName() + "." + element.getMethodName();
                String fileName = element.getFileName();
                writer.addFrame(element.getLineNumber(), name, fileName);
            }
            ((TraceWriter) session.writer).finish();
            // Rethrowing here passes e through the catch below unchanged, the same path any error
            // from the sink takes.
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void throwSqlError(int code, String message) {
        // For example code 5 and message "busy" give "Error code: 5, message: busy"; the resulting
        // SQLException is unchecked.
        String text = ("Error code: " + code).concat(", message: ".concat(message));
        throw new SQLException(text);
    }

    public static final void appendWithPlus(String part, StringBuilder builder) {
        // A '+' goes only between parts, never first; appending a then b to an empty builder gives
        // "a+b".
        if (builder.length() > 0) {
            builder.append('+');
        }
        builder.append(part);
    }

    // The size of a collection, else the given default (an Iterable that is no Collection).
    private static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), since the
        // method never returns.
        throw (T) thrown;
    }
}
