// Stand-in for the minified kotlin.collections.CollectionsKt/ArraysKt helpers the code calls.
package e0.n;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class c {
    private c() {
    }

    // listOf(vararg)
    public static <T> List<T> a(T[] elements) {
        return Arrays.asList(elements);
    }

    // mutableListOf(vararg)
    public static <T> List<T> b(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    // sortedWith
    public static <T> List<T> d(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        List<T> list = i(iterable);
        list.sort(comparator);
        return list;
    }

    // throwIndexOverflow
    public static void e() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    // toList
    public static <T> List<T> i(Iterable<? extends T> iterable) {
        List<T> list = new ArrayList<>();
        for (T item : iterable) {
            list.add(item);
        }
        return list;
    }

    // toSet
    public static <T> Set<T> j(Iterable<? extends T> iterable) {
        Set<T> set = new LinkedHashSet<>();
        for (T item : iterable) {
            set.add(item);
        }
        return set;
    }
}
