package app.algebra.util;

import java.util.Stack;

/**
 * Keeps per-element selection flags, a history stack and a cursor for a fixed number of elements.
 */
public final class SelectionTracker {

    public interface SelectionListener {

        /**
         * Add an element to selection
         * @param elementIndex index of selected element
         */
        void add(int elementIndex);

        /**
         * Remove an element from selection
         * @param elementIndex index of selected element
         */
        void remove(int elementIndex);

        /**
         * Update the selection list
         * @param selectionArray selection state of each element
         */
        void update(boolean[] selectionArray);

        /**
         * Check if index element is selected or not
         * @param index index of an element
         * @return true - for selected and false - for unselected
         */
        boolean contains(int index);
    }

    public final SelectionListener listener;
    public final boolean[] selected;
    public final Stack<Integer> history;
    public final int size;
    public int cursor;
    public boolean dirty;


    public SelectionTracker (SelectionListener helperListener , int startIndex , int maxSize) {
        super();
        listener = helperListener;
        this.size = maxSize;
        int cursor;
        // A start index of -1 means none and puts the cursor at element 0.
        if(startIndex == -1) {
            cursor = 0;
        } else {
            cursor = startIndex;
        }
        this.cursor = cursor;
        this.dirty = false;
        // Flags start all unselected and the array length stays fixed at maxSize.
        this.selected = new boolean[maxSize];
        this.history = new Stack<>();
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Asks the listener whether element i may be left out.
     */
    public boolean contains(int i) {
        return listener.contains(i);
    }

    /**
     * Leaves element i out: flags it, records it and tells the listener.
     */
    public void select(int i) {
        selected[i] = true;
        history.push(i);
        listener.remove(i);
    }

    public void update() {
        listener.update(selected);
    }

    /**
     * Takes the last left-out element back and returns its index.
     */
    public int reverse() {
        int i = history.pop();
        selected[i] = false;
        listener.add(i);
        return i;
    }

    public boolean isEmpty() {
        return history.isEmpty();
    }
}
