// Stand-in for the IDE's API.
package com.intellij.ide.impl
import com.intellij.openapi.project.Project
class StructureViewWrapperImpl(val project: Project) {
  fun queueUpdate() { project.viewUpdates += "structure view" }
}
