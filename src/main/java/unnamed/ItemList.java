/*
 * Holds items densely in slots 0 to size minus 1 of a backing array that doubles when full; insert
 * and removeAt shift the later items to keep it so, and every add goes through insert.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An ordered, growable array with a public size, iterated in index order.
 */
public class ItemList<T> implements Iterable<T> {
    /**
     * Starts with room for 16; only the first size slots hold items.
     */
    public Object[] items = new Object[16];
    public int size;

    public ItemList() {
    }

    /**
     * Copies the array at full length, so the two lists do not share storage.
     */
    public ItemList(ItemList<? extends T> list) {
        items = Arrays.copyOf(list.items, list.items.length);
        size = list.size;
    }

    public void add(T item) {
        insert(size, item);
    }

    @SafeVarargs
    public final void addAll(T... array) {
        for (T item : array) {
            add(item);
        }
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        // A negative index fails on the array access instead.
        if (index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " >= size " + size);
        }
        return (T) items[index];
    }

    /**
     * Puts the item at index and moves the items from there one place up.
     */
    public void insert(int index, T item) {
        if (index > size) {
            throw new IndexOutOfBoundsException("index " + index + " > size " + size);
        }
        if (size == items.length) {
            // For example, the 17th add grows 16 slots to 32.
            items = Arrays.copyOf(items, size * 2);
        }
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = item;
        size++;
    }

    public T removeAt(int index) {
        T item = get(index);
        size--;
        System.arraycopy(items, index + 1, items, index, size - index);
        // Nulls the freed slot; removing index 0 of 3 moves two items down and clears slot 2.
        items[size] = null;
        return item;
    }

    /**
     * Removes the first occurrence; identity compares with ==, otherwise equals is used.
     */
    public boolean removeValue(T value, boolean identity) {
        for (int i = 0; i < size; i++) {
            // Without identity, a null value matches nothing.
            if (identity ? items[i] == value : value != null && value.equals(items[i])) {
                removeAt(i);
                return true;
            }
        }
        return false;
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }

    public void shuffle() {
        // Fisher–Yates: slot i swaps with one from 0 to i inclusive.
        for (int i = size - 1; i > 0; i--) {
            int j = MathHelper.random(0, i);
            Object item = items[i];
            items[i] = items[j];
            items[j] = item;
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index;

            @Override
            public boolean hasNext() {
                // Reads size live, so changes made while iterating are seen.
                return index < size;
            }

            @Override
            public T next() {
                if (index >= size) {
                    throw new NoSuchElementException();
                }
                return get(index++);
            }
        };
    }
}
