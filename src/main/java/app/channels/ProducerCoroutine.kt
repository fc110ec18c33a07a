/*
 * Backs a produced channel and ties the channel's lifetime to the coroutine. Normal completion
 * closes the channel, and cancellation closes it with the cause.
 */
package app.channels

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.channels.Channel

internal class ProducerCoroutine<E>(
  parentContext: CoroutineContext,
  channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel, initParentJob = true, active = true), ProducerScope<E> {

  override val isActive: Boolean get() = super.isActive

  override fun onCancelled(cause: Throwable, handled: Boolean) {
    if (!_channel.close(cause) && !handled)
      handleCoroutineException(context, cause) // the channel did not take the cause and nobody handled it
  }

  override fun onCompleted(value: Unit) {
    _channel.close()
  }
}
