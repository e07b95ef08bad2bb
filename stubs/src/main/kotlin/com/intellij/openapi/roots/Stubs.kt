// Stand-in for the IDE's API.
package com.intellij.openapi.roots
import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import org.jetbrains.jps.model.java.JavaSourceRootType
class ModuleRootManager(private val module: Module) {
  fun getSourceRoots(includingTests: Boolean) = (module.sourceRoots + if (includingTests) module.testSourceRoots else emptyList()).toTypedArray()
  companion object {
    fun getInstance(module: Module) = ModuleRootManager(module)
  }
}
class ProjectFileIndex(val project: Project) {
  fun isUnderSourceRootOfType(file: VirtualFile, rootTypes: Set<JavaSourceRootType>) = project.modules.any { module ->
    rootTypes.any { module.rootOf(file, if (it == JavaSourceRootType.SOURCE) module.sourceRoots else module.testSourceRoots) != null }
  }
  companion object {
    fun getInstance(project: Project) = project.getService(ProjectFileIndex::class.java)
  }
}
