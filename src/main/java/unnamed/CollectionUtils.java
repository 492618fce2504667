package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection helpers as the app's Java code calls them (f0 = firstOrNull, g0 = getOrNull, G0 = toMutableList). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int fallback) {
        return ListUtils.collectionSizeOrDefault(items, fallback);
    }

    public static int sizeOrDefault(Iterable<?> items, int fallback) {
        return ListUtils.collectionSizeOrDefault(items, fallback);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return ListUtils.listOf(items);
    }

    public static <T> List<T> listOfSingle(T item) {
        return java.util.Collections.singletonList(item);
    }

    public static <T> ArrayList<T> toList(Iterable<? extends T> items) {
        return ListUtils.toSerializedList(items);
    }

    /** A copy to iterate while the original may change. */
    public static <T> ArrayList<T> snapshot(Iterable<? extends T> items) {
        return ListUtils.toSerializedList(items);
    }

    public static <T> List<T> G0(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> items) {
        return CollectionsKt.toHashSet(items);
    }

    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }

    public static <T extends Comparable<? super T>> List<T> sorted(Iterable<? extends T> items) {
        return CollectionsKt.sorted(items);
    }

    public static <T> Set<T> intersect(Iterable<? extends T> items, Iterable<? extends T> other) {
        return CollectionsKt.intersect(items, other);
    }

    public static <T> List<T> drop(Iterable<? extends T> items, int count) {
        return CollectionsKt.drop(items, count);
    }

    public static <T, R> ArrayList<Pair<T, R>> zip(Iterable<? extends T> items, Iterable<? extends R> other) {
        return new ArrayList<>(CollectionsKt.zip(items, other));
    }

    public static <T> T first(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T f0(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T single(Iterable<? extends T> items) {
        return CollectionsKt.single(items);
    }

    public static <T> T getOrNull(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static <T> T g0(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static int lastIndex(List<?> items) {
        return items.size() - 1;
    }

    public static <T> ArrayList<T> plus(Collection<? extends T> items, Iterable<? extends T> more) {
        return ListUtils.plus(items, more);
    }

    public static <T> ArrayList<T> merge(Collection<? extends T> items, Iterable<? extends T> more) {
        return ListUtils.plus(items, more);
    }

    public static <T> ArrayList<T> concat(Collection<? extends T> items, Iterable<? extends T> more) {
        return ListUtils.plus(items, more);
    }

    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
