// Stand-in for the IDE's API.
package com.intellij.openapi.externalSystem.util
import com.intellij.openapi.externalSystem.model.*
object ExternalSystemApiUtil {
  fun <T> findAll(parent: DataNode<*>, key: Key<T>) = parent.children.filter { it.key == key } as List<DataNode<T>>
}
