/*
 * Keeps a circular doubly linked list of groups behind a sentinel head, plus a map from key to
 * group. head.next is the most recently used group and head.prev the least; put appends new groups
 * at the least-used end, get moves or adds its group at the front, and removeLast walks back from
 * the end. Each group's values act as a stack, last added first out.
 */
package com.dalnovel.point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups values by key and keeps the groups in order of last use: get moves its group to the
 * front, removeLast takes a value from the least recently used group that still has one (empty
 * groups met on the way are dropped). A key equal to one already filed goes back to its pool.
 */
class LruCache<K extends Poolable, V> {
    private final Group<K, V> head = new Group<>(null);
    private final Map<K, Group<K, V>> keyToGroup = new HashMap<>();

    public void put(K key, V value) {
        Group<K, V> group = keyToGroup.get(key);
        if (group == null) {
            group = new Group<>(key);
            link(group, head.prev, head);
            keyToGroup.put(key, group);
        } else {
            // The key already filed stays in the map, so the equal one passed in is offered back.
            key.offer();
        }
        group.values.add(value);
    }

    public V get(K key) {
        Group<K, V> group = keyToGroup.get(key);
        // An unknown key still gets a new empty group at the front, so get returns null but the
        // key is now filed.
        if (group == null) {
            group = new Group<>(key);
            keyToGroup.put(key, group);
        } else {
            key.offer();
            unlink(group);
        }
        link(group, head, head.next);
        return group.removeLast();
    }

    public V removeLast() {
        // Stops when the walk reaches head again, returning null if every group was empty.
        for (Group<K, V> last = head.prev; last != head; last = last.prev) {
            V removed = last.removeLast();
            if (removed != null) {
                return removed;
            }
            // Empty groups are dropped from both the list and the map, and their keys are offered
            // back.
            unlink(last);
            keyToGroup.remove(last.key);
            last.key.offer();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        for (Group<K, V> current = head.next; current != head; current = current.next) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(current.values.size()).append("}, ");
        }
        if (hadAtLeastOneItem) {
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    private static <K, V> void link(Group<K, V> group, Group<K, V> prev, Group<K, V> next) {
        group.prev = prev;
        group.next = next;
        prev.next = group;
        next.prev = group;
    }

    private static <K, V> void unlink(Group<K, V> group) {
        group.prev.next = group.next;
        group.next.prev = group.prev;
    }

    private static final class Group<K, V> {
        final K key;
        final List<V> values = new ArrayList<>();
        Group<K, V> next = this;
        Group<K, V> prev = this;

        Group(K key) {
            this.key = key;
        }

        V removeLast() {
            int size = values.size();
            return size > 0 ? values.remove(size - 1) : null;
        }
    }
}
