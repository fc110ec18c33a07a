/*
 * Wraps a delegate as a c.c_2, forwarding a() through d() unchanged, while e() hands the content
 * chosen below, the call context, a() and the progress listener to a_2.a.
 */
package app.upload

import al.b_2
import al.k_2
import al.v_2
import bl.c
import kotlin.coroutines.CoroutineContext
import nl.d_2
import nl.g_2
import nl.p_2
import po.q1_2
import yk.a_2

internal class ProgressTrackingContent(
  private val delegate: c,
  private val callContext: CoroutineContext,
  private val listener: suspend (bytesSent: Long, totalBytes: Long?) -> Unit
) : c.c_2() {

  /**
   * Chosen once at construction from the delegate's subtype. The when has no else branch, so it
   * compiles only while these four branches cover every subtype.
   */
  private val content = when (delegate) {
    is c.a_2 -> d_2.b(delegate.e())
    is c.b_2 -> g_2.a_6.a()
    is c.c_2 -> delegate.e()
    // Write-channel content is written by a coroutine and read back through its channel
    is c.d_2 -> p_2.b(q1_2.a, callContext, true) {
      (delegate as c.d_2).e(this.b())
    }.b()
  }

  override fun a(): Long? = delegate.a()

  override fun b(): b_2 = delegate.b()

  override fun c(): k_2 = delegate.c()

  override fun d(): v_2 = delegate.d()

  override fun e(): g_2 = a_2.a(content, callContext, a(), listener)
}
