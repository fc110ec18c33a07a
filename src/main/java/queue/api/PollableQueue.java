package queue.api;

/**
 * Redeclares poll without the throws clause, so callers need not catch a checked Exception.
 */
public interface PollableQueue<T> extends SimpleQueue<T> {
    @Override
    T poll();
}
