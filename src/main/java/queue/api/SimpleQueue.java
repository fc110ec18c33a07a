package queue.api;

/**
 * A minimal queue contract: offer inserts and reports success, poll removes and may throw a
 * checked Exception, and clear and isEmpty manage contents.
 */
public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T value);

    T poll() throws Exception;
}
