/*
 * Holds a Waiter and labels it in toString output as WaiterEB around the waiter's text.
 */
package app.channels

import kotlinx.coroutines.Waiter

private class WaiterWrapper(
  val clause: Waiter,
) {

  override fun toString(): String = "WaiterEB($clause)"
}
