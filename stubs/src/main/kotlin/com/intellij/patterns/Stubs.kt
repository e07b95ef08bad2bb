// Stand-in for the host IDE's API: only what this project calls.
package com.intellij.patterns

fun interface ElementPattern<T> {
  fun accepts(o: Any?): Boolean
}
