@file:JvmName("a_2")

package vo

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import uo.b

/** Creates a coroutine from [block] and resumes it through its interceptor; a failure is passed to [a]. */
internal fun <R, T> b(
    block: suspend (R) -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    // Failures while creating or starting the coroutine are handed to a(), which resumes
    // completion with the failure and rethrows.
    try {
        block
            .createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .b(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        a(completion, e)
    }
}

/** Resumes [completion] through its interceptor; a failure is reported to [handler]. */
internal fun c(
    completion: Continuation<Unit>,
    handler: Continuation<*>
) {
    try {
        completion
            .intercepted()
            .b(Result.success(Unit))
    } catch (e: Throwable) {
        // handler, not completion, receives the failure, and the exception still reaches the
        // caller.
        a(handler, e)
    }
}

/** Resumes [continuation] with [exception], then rethrows it. */
internal fun a(continuation: Continuation<*>, exception: Throwable) {
    continuation.resumeWith(Result.failure(exception))
    // Rethrown after resuming, so the caller also sees the failure.
    throw exception
}
