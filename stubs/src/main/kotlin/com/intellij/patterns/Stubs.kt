// Stand-in for the IDE's API.
package com.intellij.patterns
fun interface ElementPattern<T> {
  fun accepts(o: Any?): Boolean
}
