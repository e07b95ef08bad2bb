// Stand-in for the IDE's API: a logger with debug output off.
package com.intellij.openapi.diagnostic
class Logger {
  companion object {
    fun getInstance(category: String) = Logger()
  }
}
inline fun Logger.debug(message: () -> String) {}
