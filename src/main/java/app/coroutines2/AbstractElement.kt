/*
 * Single-element context tied to one fixed key: get and minusKey react only to a key equal to it,
 * fold applies the operation once to itself, and merging goes through the interface's default
 * plus.
 */
package app.coroutines2

import app.coroutines2.CoroutineContext.Element
import app.coroutines2.CoroutineContext.Key

public abstract class AbstractElement(override val key: Key<*>) : Element {
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(initial, this)

    public override fun <E : Element> get(key: Key<E>): E? =
        @Suppress("UNCHECKED_CAST")
        if (this.key == key) this as E else null

    public override fun minusKey(key: Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    public override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)
}
