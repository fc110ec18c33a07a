/*
 * Bridges an OkHttp callback to a suspended coroutine. A response resumes the coroutine, and a
 * failure resumes it with the exception ErrorMapper builds from the request data and the
 * IOException.
 */
package app.websocket

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import wk.d_2

class ContinuationCallback(
    private val requestData: d_2,
    private val continuation: CancellableContinuation<Response>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Does not resume a coroutine that has already been cancelled.
        if (continuation.isCancelled) return
        continuation.resumeWithException(ErrorMapper.map(requestData, e))
    }

    override fun onResponse(call: Call, response: Response) {
        // A cancelled call leaves the continuation unresumed.
        if (call.isCanceled()) return
        continuation.resume(response)
    }
}
