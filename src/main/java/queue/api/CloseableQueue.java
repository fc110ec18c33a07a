/*
 * Joins IndexedQueue with dm.c into one type and adds no members of its own.
 */
package queue.api;

public interface CloseableQueue<T> extends IndexedQueue<T>, dm.c {
}
