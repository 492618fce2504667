package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's list helpers as the app's Java and Kotlin code calls them (F = collection size or default). */
public final class ListUtils {
    private ListUtils() {
    }

    /** The size of a collection, or fallback for other iterables (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable<?> items, int fallback) {
        return items instanceof Collection ? ((Collection<?>) items).size() : fallback;
    }

    public static int sizeOrDefault(Iterable<?> items, int fallback) {
        return collectionSizeOrDefault(items, fallback);
    }

    public static int sizeOf(Iterable<?> items, int fallback) {
        return collectionSizeOrDefault(items, fallback);
    }

    public static int capacity(Iterable<?> items, int fallback) {
        return collectionSizeOrDefault(items, fallback);
    }

    public static int F(Iterable<?> items, int fallback) {
        return collectionSizeOrDefault(items, fallback);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return items.length == 1 ? java.util.Collections.singletonList(items[0]) : Arrays.asList(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** A copy that can go into a Bundle. */
    public static <T> ArrayList<T> toSerializedList(Iterable<? extends T> items) {
        ArrayList<T> copy = new ArrayList<>();
        for (T item : items) copy.add(item);
        return copy;
    }

    public static <T> List<T> copyOf(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> List<T> distinct(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    public static <T> List<T> reverse(Iterable<? extends T> items) {
        return CollectionsKt.reversed(items);
    }

    public static <T> List<T> takeFirst(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static <T> List<T> sortedWith(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T extends Comparable<? super T>> void sort(List<T> items) {
        CollectionsKt.sort(items);
    }

    public static <T> List<List<T>> chunked(Iterable<? extends T> items, int size, int step) {
        return CollectionsKt.windowed(items, size, step, true);
    }

    public static <T> T first(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T firstElement(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T firstItem(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T last(List<? extends T> items) {
        return CollectionsKt.last(items);
    }

    public static <T> T lastOrNull(List<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }

    /** The item fromEnd places before the end (1 = the last one). */
    public static <T> T getFromEnd(int fromEnd, List<? extends T> items) {
        return items.get(items.size() - fromEnd);
    }

    public static <T> T getOrNull(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static boolean contains(Iterable<?> items, Object item) {
        return CollectionsKt.contains(items, item);
    }

    /** Whether any item is also in other. */
    public static boolean containsAny(Iterable<?> items, Collection<?> other) {
        for (Object item : items) if (other.contains(item)) return true;
        return false;
    }

    public static <T> ArrayList<T> append(Collection<? extends T> items, T item) {
        ArrayList<T> result = new ArrayList<>(items);
        result.add(item);
        return result;
    }

    public static <T> List<T> appendItem(Collection<? extends T> items, T item) {
        return append(items, item);
    }

    /** Adds every item to target. */
    public static <T> boolean appendAll(Iterable<? extends T> items, Collection<? super T> target) {
        return CollectionsKt.addAll(target, items);
    }

    public static <T> ArrayList<T> plus(Collection<? extends T> items, Iterable<? extends T> more) {
        ArrayList<T> result = new ArrayList<>(items);
        for (T item : more) result.add(item);
        return result;
    }

    public static <T> ArrayList<T> plus(Collection<? extends T> items, T item) {
        return append(items, item);
    }

    public static <T> List<T> concat(Collection<? extends T> items, Iterable<? extends T> more) {
        return plus(items, more);
    }

    public static <T> List<T> concatLists(Collection<? extends T> items, Iterable<? extends T> more) {
        return plus(items, more);
    }

    public static <T> List<T> merge(Collection<? extends T> items, Iterable<? extends T> more) {
        return plus(items, more);
    }

    public static <T> List<T> minus(Iterable<? extends T> items, T item) {
        return CollectionsKt.minus(items, item);
    }

    public static <T> boolean removeWhere(List<T> items, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(items, predicate);
    }

    /** mask marks the arguments left at their defaults (separator ", ", no prefix, postfix or transform). */
    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** Appends the items to out with ", " between them, each through transform; mask marks the defaults. */
    public static <T, A extends Appendable> A joinTo(Iterable<? extends T> items, A out, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinTo(items, out, ", ", "", "", -1, "...", transform);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
