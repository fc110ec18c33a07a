/*
 * Creates the coroutine unintercepted, wraps it via intercepted(), and starts it by resuming with
 * Unit.
 */
package app.coroutines2

import app.coroutines2.intrinsics.createCoroutineUnintercepted
import app.coroutines2.intrinsics.intercepted

public fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
}
