/*
 * Starts a suspend lambda at once in the calling thread instead of dispatching it. a runs the
 * block with the completion's thread context swapped in. It delivers a direct result or a thrown
 * error through resumeWith, and does nothing when the block suspends. b returns the outcome
 * instead: it wraps a thrown error in po.c0_2 and hands a non-suspended result to completion.t0.
 * It then maps the returned state to suspension, a rethrow or po.h(state).
 */
@file:JvmName("b_2")

package vo

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import uo.c0_2

/** Runs [block] at once in the calling thread, with the thread context of [completion]. */
@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun <R, T> a(
    block: suspend (R) -> T,
    receiver: R,
    completion: Continuation<T>
) {
    // The continuation returned by the probe, not completion itself, is the one passed to block
    // and resumed below.
    val actualCompletion = kotlin.coroutines.jvm.internal.probeCoroutineCreated(completion)

    val result = try {
        val context = completion.context
        // The previous value is kept so the finally block restores it even when block throws.
        val oldValue = uo.c(context, null)

        val result = try {
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            uo.a(context, oldValue)
        }
        result
    } catch (e: Throwable) {
        // Errors from block or the context swap go to the completion instead of the caller;
        // returning here avoids a second resume.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }

    // On suspension block resumes actualCompletion later, so nothing is resumed here.
    if (result === COROUTINE_SUSPENDED ) return
    actualCompletion.resumeWith(Result.success(result as T))
}

/** Runs [block] at once and returns its result, or [COROUTINE_SUSPENDED] while [completion] is not done. */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> b(
    completion: c0_2<T>,
    receiver: R,
    block: suspend (R) -> T
): Any? {
    return run {
        var result: Any? = null

        try {
            result = (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
        } catch (e: Throwable) {
            // The thrown exception is wrapped so it passes through t0 like an ordinary result.
            result = po.c0_2(e)
        }
        when {
            result === COROUTINE_SUSPENDED -> {
                COROUTINE_SUSPENDED
            }

            else -> {
                val state = completion.t0(result)

                when {
                    state === po.b -> {
                        COROUTINE_SUSPENDED
                    }

                    state is po.c0_2 -> {
                        // The exception held in the state's a field is rethrown to the caller.
                        throw state.a
                    }

                    else -> {
                        po.h(state)
                    }
                }
            }
        }
    }
}
