// Stand-in for the IDE's API.
package com.intellij.openapi.externalSystem.model
/**
 * Equal only to itself, unlike the IDE's Key, which compares by data type name.
 */
class Key<T>(name: String)
class DataNode<T>(val key: Key<T>, val data: T, val children: List<DataNode<*>> = emptyList())
class ProjectSystemId(id: String)
open class ModuleData(val id: String)
class ProjectData
object ProjectKeys {
  val MODULE = Key<ModuleData>("module")
}
class ExternalProjectInfo(val externalProjectStructure: DataNode<ProjectData>?)
