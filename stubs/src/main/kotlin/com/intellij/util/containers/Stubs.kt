// Stand-in for the IDE's API.
package com.intellij.util.containers
object ContainerUtil {
  fun <T : Any> createMaybeSingletonSet(element: T?) = setOfNotNull(element)
}
