package utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items of a list that pass a test.
 */
public class ListFilter {

    public interface Predicate<T> {
        boolean test(T item);
    }

    public static <T> ArrayList<T> filter(List<T> items, Predicate<T> predicate) {
        ArrayList<T> kept = new ArrayList<>();
        for (T item : items) {
            if (predicate.test(item)) {
                kept.add(item);
            }
        }
        return kept;
    }
}
