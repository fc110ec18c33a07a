/*
 * Accumulates errors in its own atomic reference through ExceptionHelper. addError merges errors
 * until terminate swaps in the TERMINATED marker; after that, new errors are refused and handed to
 * jn.a_2.l. Only the first terminating call sees the collected result and signals the consumer.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

public final
class ErrorCollector extends AtomicReference<Throwable> {

  public
  boolean addErrorAndReport(Throwable e) {
    if (addError(e)) {
      return true;
    }
    // This is reached only after termination. The error goes to jn.a_2.l and false tells the
    // caller it was not collected.
    jn.a_2.l(e);
    return false;
  }

  public
  void reportUnhandled() {
    Throwable ex = terminate();

    // A null result means nothing was collected, and TERMINATED means an earlier call already took
    // the result; neither is reported.
    if (ex != null && ex != ExceptionHelper.TERMINATED) {
      jn.a_2.l(ex);
    }
  }

  public
  void tryTerminateConsumer(xm.d_2<?> consumer) {
    Throwable ex = terminate();

    // A null result completes the consumer normally, a real error goes to onError, and a repeat
    // call does nothing.
    if (ex == null) {
      consumer.onComplete();
    } else if (ex != ExceptionHelper.TERMINATED) {
      consumer.onError(ex);
    }
  }

  public
  Throwable terminate() {
    return ExceptionHelper.terminate(this);
  }

  public
  boolean addError(Throwable e) {
    return ExceptionHelper.addThrowable(this, e);
  }
}
