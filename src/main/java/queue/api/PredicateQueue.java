package queue.api;

/**
 * Extends zl.i_2 over the same element type and adds a boolean matches check on a value.
 */
public interface PredicateQueue<T> extends zl.i_2<T> {
    boolean matches(T value);
}
