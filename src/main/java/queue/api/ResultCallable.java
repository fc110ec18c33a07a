package queue.api;

import java.util.concurrent.Callable;

/**
 * Redeclares Callable.call without a throws clause, so callers need not handle checked exceptions.
 */
public interface ResultCallable<T> extends Callable<T> {
    @Override
    T call();
}
