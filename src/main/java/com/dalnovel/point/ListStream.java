/*
 * Wraps a list of index-value pairs and builds each step eagerly into a new ListStream, leaving
 * the receiver unchanged. Filters copy the pairs they keep, so indexes stay those of the source;
 * mapIndexed carries each index over to its mapped value, while flatMap starts a new numbering.
 * Terminal calls read the pairs in order.
 */
package com.dalnovel.point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Collector;

import kotlin.collections.IndexedValue;

/**
 * Filters and maps a list in the screens' fluent style. Every element keeps the position it had
 * in the source list, so the indexed operations and {@link #first()} report source positions
 * even after filtering. A null source is an empty list.
 *
 * @param <T> element type
 */
public final class ListStream<T> {
    private final List<IndexedValue<T>> items;

    private ListStream(List<IndexedValue<T>> items) {
        this.items = items;
    }

    public static <T> ListStream<T> of(Iterable<? extends T> source) {
        List<IndexedValue<T>> items = new ArrayList<>();
        if (source != null) {
            for (T item : source) {
                // The index is the list's size before the add, so elements are numbered 0, 1, 2 in
                // iteration order.
                items.add(new IndexedValue<>(items.size(), item));
            }
        }
        return new ListStream<>(items);
    }

    @SafeVarargs
    public static <T> ListStream<T> of(T... source) {
        // A null array becomes an empty stream through the null source check.
        return of(source == null ? null : Arrays.asList(source));
    }

    public ListStream<T> filter(Predicate<? super T> predicate) {
        return filterIndexed((index, item) -> predicate.test(item));
    }

    public ListStream<T> filterNot(Predicate<? super T> predicate) {
        return filter(predicate.negate());
    }

    /** Keeps the elements the predicate accepts, given each one's source position. */
    public ListStream<T> filterIndexed(BiPredicate<Integer, ? super T> predicate) {
        List<IndexedValue<T>> kept = new ArrayList<>();
        for (IndexedValue<T> item : items) {
            // Tests the source index, not the position in this filtered stream; e.g. after
            // dropping element 0, the first kept one is still tested with index 1.
            if (predicate.test(item.getIndex(), item.getValue())) {
                kept.add(item);
            }
        }
        return new ListStream<>(kept);
    }

    public ListStream<T> withoutNulls() {
        return filter(item -> item != null);
    }

    /** Keeps the first of equal elements. */
    public ListStream<T> distinct() {
        Set<T> seen = new LinkedHashSet<>();
        // The set fills while this call runs, so seen::add is true only the first time an equal
        // element appears.
        return filter(seen::add);
    }

    public ListStream<T> limit(int count) {
        // A count above the size keeps every element; a negative count makes subList throw.
        return new ListStream<>(new ArrayList<>(items.subList(0, Math.min(count, items.size()))));
    }

    /** Maps with the app's {@link Function}; an exception thrown by it is rethrown unchecked. */
    public <R> ListStream<R> map(Function<? super T, ? extends R> mapper) {
        return mapIndexed((index, item) -> {
            try {
                return mapper.apply(item);
            } catch (RuntimeException e) {
                // Unchecked exceptions pass through unchanged; only checked ones are wrapped.
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public <R> ListStream<R> mapIndexed(BiFunction<Integer, ? super T, ? extends R> mapper) {
        List<IndexedValue<R>> mapped = new ArrayList<>();
        for (IndexedValue<T> item : items) {
            // The mapper gets the source index, and the result keeps it.
            mapped.add(new IndexedValue<>(item.getIndex(), mapper.apply(item.getIndex(), item.getValue())));
        }
        return new ListStream<>(mapped);
    }

    /** Replaces each element by the elements of the stream made from it, in order. */
    public <R> ListStream<R> flatMap(java.util.function.Function<? super T, ListStream<R>> mapper) {
        List<R> all = new ArrayList<>();
        for (IndexedValue<T> item : items) {
            all.addAll(mapper.apply(item.getValue()).toList());
        }
        // of renumbers the gathered elements from 0, so source positions do not survive flatMap.
        return of(all);
    }

    public void forEach(Consumer<? super T> action) {
        forEachIndexed((index, item) -> action.accept(item));
    }

    public void forEachIndexed(BiConsumer<Integer, ? super T> action) {
        for (IndexedValue<T> item : items) {
            action.accept(item.getIndex(), item.getValue());
        }
    }

    public boolean anyMatch(Predicate<? super T> predicate) {
        // Evaluates the predicate on every element; there is no early stop.
        return filter(predicate).size() > 0;
    }

    public Optional<T> findFirst() {
        // A null first element gives an empty Optional, the same as an empty stream.
        return items.isEmpty() ? Optional.empty() : Optional.ofNullable(items.get(0).getValue());
    }

    public Optional<T> findLast() {
        return items.isEmpty() ? Optional.empty() : Optional.ofNullable(items.get(items.size() - 1).getValue());
    }

    /** The first element with its source position, or null when there is none. */
    public IndexedValue<T> first() {
        // Unlike findFirst, this keeps a null value and its index visible.
        return items.isEmpty() ? null : items.get(0);
    }

    public int size() {
        return items.size();
    }

    public int sumOf(ToIntFunction<? super T> value) {
        int sum = 0;
        for (IndexedValue<T> item : items) {
            // Adds with int arithmetic, so a very large total wraps around.
            sum += value.applyAsInt(item.getValue());
        }
        return sum;
    }

    public List<T> toList() {
        List<T> list = new ArrayList<>();
        for (IndexedValue<T> item : items) {
            list.add(item.getValue());
        }
        return list;
    }

    public <R, A> R collect(Collector<? super T, A, R> collector) {
        // Collects over a copy of the values, with the indexes dropped.
        return toList().stream().collect(collector);
    }
}
