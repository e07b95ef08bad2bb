// Stand-in for the host IDE's API.
package com.intellij.openapi.extensions

class ExtensionPointName<T> {
  val extensionList = mutableListOf<T>()
  fun lazySequence(): Sequence<T> = extensionList.asSequence()
}
