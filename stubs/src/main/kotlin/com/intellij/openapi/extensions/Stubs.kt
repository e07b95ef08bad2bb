// Stand-in for the IDE's API.
package com.intellij.openapi.extensions
class ExtensionPointName<T> {
  val extensionList = mutableListOf<T>()
  fun lazySequence() = extensionList.asSequence()
}
