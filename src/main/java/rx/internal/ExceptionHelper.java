/*
 * Static error helpers. A lock-free accumulator merges Throwables into an AtomicReference until a
 * shared TERMINATED sentinel is installed. There is also conversion of any Throwable to an
 * unchecked exception, and null checks that throw NullPointerException with a fixed suffix.
 */
package rx.internal;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHelper {
    public static final Throwable TERMINATED =
            new TerminalException();

    public static boolean addThrowable(AtomicReference<Throwable> atomicReference, Throwable error) {
        Throwable current;
        Throwable update;
        // This is a compare-and-set retry loop: on contention it re-reads, so errors added
        // concurrently are combined rather than overwritten. For example, adding A to null stores
        // A, then adding B stores CompositeException(A, B).
        do {
            current = atomicReference.get();
            // Once terminated, the reference is never changed again and the caller learns the
            // error was not stored.
            if (current == TERMINATED) {
                return false;
            }
            if (current == null) {
                update = error;
            } else {
                update = new CompositeException(current, error);
            }
        } while (!atomicReference.compareAndSet(current, update));
        return true;
    }

    public static Throwable terminate(AtomicReference<Throwable> atomicReference) {
        Throwable current = atomicReference.get();
        Throwable terminated = TERMINATED;
        // If the reference is already terminated, no write happens. Otherwise getAndSet returns
        // what was collected (null if nothing) and leaves TERMINATED behind, so later calls only
        // ever get the sentinel.
        if (current != terminated) {
            return atomicReference.getAndSet(terminated);
        }
        return current;
    }

    public static final class TerminalException extends Throwable {
        @Override
        public Throwable fillInStackTrace() {
            // Returning this without filling skips stack-trace capture for the single shared
            // sentinel instance.
            return this;
        }

        public TerminalException() {
            super("No further exceptions");
        }
    }

    public static RuntimeException toRuntimeException(Throwable error) {
        // Errors are thrown from here rather than returned. RuntimeExceptions come back unchanged,
        // and checked throwables are wrapped in a new RuntimeException.
        if (error instanceof Error) {
            throw ((Error) error);
        } else if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        } else {
            return new RuntimeException(error);
        }
    }

    public static NullPointerException nullPointerException(String str) {
        return new NullPointerException(nullMessage(str));
    }

    public static <T> T checkNotNull(T t, String str) {
        if (t != null) {
            return t;
        }
        // A null t throws with the given text plus the fixed suffix from nullMessage.
        throw nullPointerException(str);
    }

    public static String nullMessage(String str) {
        return str + " Null values are generally not allowed in 3.x operators and sources.";
    }
}
