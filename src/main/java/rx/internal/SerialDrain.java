/*
 * Serializes signals to one consumer with a work-in-progress counter used alongside an
 * ErrorCollector. Only the caller that moves wip away from zero may terminate the consumer.
 * emitAndDrain delivers an item while holding wip at 1, and if another thread raised wip
 * meanwhile, it carries out the termination that was deferred.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicInteger;

public final
class SerialDrain {

  public static
  void tryDrain(xm.d_2<?> consumer, AtomicInteger wip, ErrorCollector error) {
    if (wip.getAndIncrement() == 0) {

      error.tryTerminateConsumer(consumer);
    }
  }

  public static
  void errorAndDrain(xm.d_2<?> consumer, Throwable ex, AtomicInteger wip,
      ErrorCollector error) {
    // A refused error, because the collector is already terminated, is reported by
    // addErrorAndReport and leaves wip untouched.
    if (error.addErrorAndReport(ex)) {
      if (wip.getAndIncrement() == 0) {

        error.tryTerminateConsumer(consumer);
      }
    }
  }

  public static
  <T> void emitAndDrain(xm.d_2<? super T> consumer, T item, AtomicInteger wip,
      ErrorCollector error) {
    // The plain get avoids a doomed compare-and-set. If wip is nonzero, this item is not
    // delivered.
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
      consumer.a(item);
      // A nonzero result means a terminal signal arrived during delivery, and this thread must now
      // end the consumer.
      if (wip.decrementAndGet() != 0) {
        error.tryTerminateConsumer(consumer);
      }
    }
  }
}
