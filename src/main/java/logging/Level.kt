/*
 * Lists the logging detail levels, from All through None.
 */
package logging

enum class Level {
  All,
  Headers,
  Body,
  Info,
  None
}
