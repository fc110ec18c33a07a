package app.channels

import kotlinx.coroutines.channels.ChannelResult

// ------------------------ SendChannel ------------------------

/**
 * Sending side of a channel.
 */
interface SendChannel<in E> {

  /**
   * Suspending counterpart of offer; callers that must not suspend use offer and check its
   * ChannelResult.
   */
  suspend fun send(element: E)

  /**
   * Adds the specified [element] to this channel without suspending and returns the result of the attempt.
   */
  fun offer(element: E): ChannelResult<Unit>

  /**
   * Closes this channel with an optional [cause].
   */
  public fun close(cause: Throwable? = null): Boolean

  /**
   * Registers the given [handler] to be invoked when this channel is [closed][close].
   */
  public fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

  /**
   * Whether this channel no longer accepts elements.
   */
  val isClosedForSend: Boolean

}
