// Stand-in for the host IDE's API.
package com.intellij.openapi.extensions

/** The host fills the list with the extensions that plug-ins register. */
class ExtensionPointName<T> {
  val extensionList = mutableListOf<T>()
  fun lazySequence(): Sequence<T> = extensionList.asSequence()
}
