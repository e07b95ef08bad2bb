// Stand-in for the IDE's API.
package com.intellij.openapi.module
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
class Module(
  val name: String,
  val project: Project,
  val sourceRoots: List<VirtualFile> = emptyList(),
  val testSourceRoots: List<VirtualFile> = emptyList(),
  val isTest: Boolean = false,
  val implemented: List<Module> = emptyList(),
) {
  var isDisposed = false
  init {
    project.modules += this
  }
}
