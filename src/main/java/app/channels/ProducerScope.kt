package app.channels

import kotlinx.coroutines.CoroutineScope

/**
 * Scope of a producing coroutine: a coroutine scope that is also the sending side of its channel.
 */
interface ProducerScope<in E> : CoroutineScope, SendChannel<E>
