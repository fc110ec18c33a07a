package app.channels

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.selects.SelectClause1

// ------------------------ ReceiveChannel ------------------------

/**
 * Receiving side of a channel.
 */
interface ReceiveChannel<E> {

  suspend fun receive(): E

  /**
   * Returns at once; the ChannelResult holds an element, a failure or a closed state.
   */
  fun tryReceive(): ChannelResult<E>

  val onReceiveCatching: SelectClause1<ChannelResult<E>>

  /**
   * Supports for (e in channel) loops.
   */
  operator fun iterator(): ChannelIterator<E>

  /**
   * Cancels this channel with the given [cause], which may be `null`.
   */
  public fun cancel(cause: CancellationException?)

}
