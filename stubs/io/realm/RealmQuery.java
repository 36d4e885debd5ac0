// Stand-in for Realm Java (io.realm), which is Android-native and cannot load on the JVM.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * Mutable query builder: every method changes this query and returns it. Conditions are ANDed;
 * or() starts a new AND group (AND binds tighter). beginGroup()/endGroup() bracket conditions that
 * then count as one. A dotted path follows links; through a list it
 * matches if ANY element does. sort/distinct/limit are applied in the order they were added.
 */
public class RealmQuery<E extends RealmModel> {
    private final Store store;
    private final Class<E> clazz;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    /** Brackets opened by beginGroup() and not yet closed, innermost first. */
    private final Deque<List<List<Predicate<Object>>>> open = new ArrayDeque<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    RealmQuery(Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    private RealmQuery<E> any(String path, Predicate<Object> test) {
        String[] parts = path.split("\\.");
        return add(o -> store.values(o, parts).stream().anyMatch(test));
    }

    /** The alternatives that new conditions join: the innermost open bracket's, else the query's. */
    private List<List<Predicate<Object>>> current() {
        return open.isEmpty() ? groups : open.peek();
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> current = current();
        current.get(current.size() - 1).add(condition);
        return this;
    }

    private static boolean holds(List<List<Predicate<Object>>> alternatives, Object o) {
        return alternatives.stream().anyMatch(group -> group.stream().allMatch(p -> p.test(o)));
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return any(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return any(fieldName, v -> !same(v, value));
    }

    /** Case-sensitive substring test. */
    public RealmQuery<E> contains(String fieldName, String value) {
        return any(fieldName, v -> v != null && value != null && ((String) v).contains(value));
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return any(fieldName, v -> v != null && ((Date) v).compareTo(value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return any(fieldName, v -> v != null && ((Number) v).longValue() < value);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return any(fieldName, v -> v != null && ((Date) v).compareTo(value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return any(fieldName, v -> v != null && ((Number) v).longValue() > value);
    }

    /** True for a non-empty list at the end of the path. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return any(fieldName, v -> v != null && !((List<?>) v).isEmpty());
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> or() {
        current().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> bracket = new ArrayList<>();
        bracket.add(new ArrayList<>());
        open.push(bracket);
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<Object>>> bracket = open.pop();
        return add(o -> holds(bracket, o));
    }

    /** Conditions are ANDed anyway. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    /** Stable sort, so ties keep the natural (primary key) order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        Comparator<E> comparator = (a, b) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            String[] parts = fieldNames[i].split("\\.");
            Comparator<E> key = Comparator.comparing(o -> (Comparable) store.values(o, parts).get(0),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            comparator = comparator.thenComparing(sortOrders[i] == Sort.DESCENDING ? key.reversed() : key);
        }
        Comparator<E> order = comparator;
        steps.add(list -> {
            list.sort(order);
            return list;
        });
        return this;
    }

    /** Keeps the first object for each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        String[] parts = fieldName.split("\\.");
        steps.add(list -> {
            Set<Object> seen = new HashSet<>();
            list.removeIf(o -> !seen.add(store.values(o, parts).get(0)));
            return list;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        steps.add(list -> list.size() > limit ? new ArrayList<>(list.subList(0, (int) limit)) : list);
        return this;
    }

    /** Matching objects in natural (ascending primary key) order, each once. */
    private List<E> matching() {
        List<E> result = new ArrayList<>();
        for (E o : store.all(clazz)) {
            if (holds(groups, o)) {
                result.add(o);
            }
        }
        return result;
    }

    public RealmResults<E> findAll() {
        List<E> result = matching();
        for (UnaryOperator<List<E>> step : steps) {
            result = step.apply(result);
        }
        return new RealmResults<>(result);
    }

    public E findFirst() {
        List<E> result = findAll();
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /** Largest value of a numeric field among the matching objects, or null if none match. */
    public Number max(String fieldName) {
        String[] parts = fieldName.split("\\.");
        Long max = null;
        for (E o : matching()) {
            Number v = (Number) store.values(o, parts).get(0);
            if (v != null && (max == null || v.longValue() > max)) {
                max = v.longValue();
            }
        }
        return max;
    }
}
