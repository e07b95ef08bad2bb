// Stand-in for the host IDE's API.
package com.intellij.util.containers

object ContainerUtil {
  fun <T : Any> createMaybeSingletonSet(element: T?): Set<T> = setOfNotNull(element)
}
