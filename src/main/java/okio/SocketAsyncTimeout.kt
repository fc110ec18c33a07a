/*
 * Ties an AsyncTimeout to a socket: when the timeout fires, the socket is closed and the expiry is
 * reported as a SocketTimeoutException.
 */
package okio

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketAsyncTimeout(
  private val socket: Socket
) : AsyncTimeout() {
  override fun newTimeoutException(cause: IOException?): IOException {
    val ioException = SocketTimeoutException("timeout")
    // The original exception, when present, is kept as the cause.
    if (cause != null) {
      ioException.initCause(cause)
    }
    return ioException
  }

  /**
   * Close failures are logged as warnings rather than thrown; an AssertionError is logged only
   * when isAndroidGetsocknameError accepts it and rethrown otherwise.
   */
  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      if (isAndroidGetsocknameError(e)) {
        logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }
}
