/*
 * Forwards cancellation registration to its continuation, which is lateinit. It must be assigned
 * before invokeOnCancellation runs, or access throws UninitializedPropertyAccessException.
 */
package app.channels

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.internal.Segment

class SelectWaiter<E> : Waiter {
  lateinit var continuation: CancellableContinuationImpl<ChannelResult<E>>

  override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
    continuation.invokeOnCancellation(segment, index)
  }
}
