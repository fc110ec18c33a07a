package queue.api;

/**
 * Joins IndexedQueue with aq.c into one type and adds no members of its own.
 */
public interface SubscribableQueue<T> extends IndexedQueue<T>, aq.c {
}
