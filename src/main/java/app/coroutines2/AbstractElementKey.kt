/*
 * Key that can stand for a subtype element under a base key. It matches either itself or that
 * base, and narrows candidates with the supplied cast.
 */
package app.coroutines2

import app.coroutines2.CoroutineContext.Element
import app.coroutines2.CoroutineContext.Key

@Suppress("UNCHECKED_CAST")
public abstract class AbstractElementKey<B : Element, E : B>(baseKey: Key<B>, private val safeCast: (Element) -> E?) : Key<E> {
    /**
     * Flattens nesting: a key built from another such key stores that key's base, so every derived
     * key points straight at the root base.
     */
    private val baseKey: Key<*> = if (baseKey is AbstractElementKey<*, *>) baseKey.baseKey else baseKey

    fun matchesKey(key: Key<*>) = key === this || baseKey === key

    fun castElement(element: Element): E? = safeCast(element)
}
