/*
 * Context with no elements that acts as the identity for merging. Lookups give null, folds return
 * the initial value, removal returns itself and adding returns the added context.
 */
package app.coroutines2

import app.coroutines2.CoroutineContext.Element
import app.coroutines2.CoroutineContext.Key
import java.io.Serializable

public object EmptyCoroutineContext : CoroutineContext, Serializable {
    public override fun <E : Element> get(key: Key<E>): E? = null
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    public override fun plus(context: CoroutineContext): CoroutineContext = context
    public override fun minusKey(key: Key<*>): CoroutineContext = this
    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
