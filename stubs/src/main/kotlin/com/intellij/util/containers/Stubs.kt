// Stand-in for the IDE's API.
package com.intellij.util.containers
object ContainerUtil {
  fun <T : Any> createMaybeSingletonSet(element: T?) = setOfNotNull(element)
}
object FactoryMap {
  fun <K, V> create(compute: (K) -> V): MutableMap<K, V> = object : HashMap<K, V>() {
    override fun get(key: K) = if (containsKey(key)) super.get(key) else compute(key).also { put(key, it) }
  }
}
