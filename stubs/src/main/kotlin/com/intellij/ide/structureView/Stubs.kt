// Stand-in for the IDE's API.
package com.intellij.ide.structureView
import com.intellij.ide.impl.StructureViewWrapperImpl
import com.intellij.openapi.project.Project
open class StructureViewFactory {
  companion object {
    fun getInstance(project: Project): StructureViewFactory = project.getService(StructureViewFactoryEx::class.java)
  }
}
class StructureViewFactoryEx(project: Project) : StructureViewFactory() {
  val structureViewWrapper: Any? = StructureViewWrapperImpl(project)
}
