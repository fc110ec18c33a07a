/*
 * Starts a producer coroutine that owns a new channel and returns that coroutine as the receiving
 * side. It also gives the producer a helper that suspends until the channel closes. The public
 * produce fixes a suspending overflow policy, the default start and no completion handler. It then
 * delegates to the private overload, which builds the channel, merges the contexts, attaches any
 * handler and starts the block.
 */
package app.channels

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Waits for the channel to be closed and then executes the given block as a [finally][try ... finally] clause.
 */
public suspend inline fun ProducerScope<*>.awaitClose(crossinline block: () -> Unit): Unit {
  // The current Job must be this scope itself, so a child coroutine calling awaitClose fails with
  // IllegalStateException.
  check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
  try {
    suspendCancellableCoroutine<Unit> { cont ->
      invokeOnClose { cont.resume(Unit) }
    }
  } finally {
    // Runs whether the wait ends by the channel closing or by cancellation, so the cleanup block
    // always executes.
    block()
  }
}

public fun <E> CoroutineScope.produce(
  context: CoroutineContext = EmptyCoroutineContext,
  capacity: Int = 0,
  block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> = produce(context, capacity, BufferOverflow.SUSPEND, CoroutineStart.DEFAULT, onCompletion = null, block = block)

private fun <E> CoroutineScope.produce(
  context: CoroutineContext = EmptyCoroutineContext,
  capacity: Int = 0,
  onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
  start: CoroutineStart = CoroutineStart.DEFAULT,
  onCompletion: CompletionHandler? = null,
  block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
  val channel = Channel<E>(capacity, onBufferOverflow)
  val newContext = newCoroutineContext(context)
  val coroutine = ProducerCoroutine(newContext, channel)
  if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)
  // The coroutine is both the receiver of block and the returned channel, so elements sent in
  // block reach the caller.
  coroutine.start(start, coroutine, block)
  return coroutine
}
