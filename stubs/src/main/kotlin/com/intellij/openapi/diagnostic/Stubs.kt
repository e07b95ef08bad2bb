// Stand-in for the host IDE's API.
package com.intellij.openapi.diagnostic

class Logger private constructor(private val category: String) {
  var isDebugEnabled = false

  fun debug(message: String) {
    if (isDebugEnabled) System.err.println("DEBUG [$category] $message")
  }

  companion object {
    fun getInstance(category: String) = Logger(category)
  }
}

inline fun Logger.debug(message: () -> String) {
  if (isDebugEnabled) debug(message())
}
