/*
 * Extends SimpleQueue with sizeOf, which maps an int index to an int.
 */
package queue.api;

public interface IndexedQueue<T> extends SimpleQueue<T> {
    int sizeOf(int index);
}
