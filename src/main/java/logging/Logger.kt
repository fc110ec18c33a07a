/*
 * Single-method logger; DEFAULT yields a new logger that prints each message with an HttpClient
 * prefix.
 */
package logging

fun interface Logger {
  fun log(message: String)

  companion object {
    val DEFAULT: Logger
      get() = Logger { println("HttpClient: $it") }
  }
}
