/*
 * Implements several interfaces by delegating to its transport, to an object built from it, and to
 * its w() result; close closes the transport.
 */
package app.client

import com.algolia.search.model.insights.UserToken
import k1.d_2
import m0.c
import m0.f

class ApiClient @PublishedApi internal constructor(
    @PublishedApi internal val transport: d_2
) : k0.a_2, p0.a_2 by q0.b_2.a(transport), c by transport, f by transport.w() {

    override fun w0(userToken: UserToken): k0.a_2.a_3 =
        k0.a_2.a_3(this, userToken)

    override fun close() = transport.close()
}
