// Stand-in for the IDE's API.
package com.intellij.openapi.module
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDirectory
class Module(
  val name: String,
  val project: Project,
  val sourceRoots: List<VirtualFile> = emptyList(),
  val testSourceRoots: List<VirtualFile> = emptyList(),
  val isTest: Boolean = false,
  val implemented: List<Module> = emptyList(),
  val libraries: Set<String> = emptySet(),
) {
  var isDisposed = false
  init {
    project.modules += this
  }
  fun rootOf(file: VirtualFile, roots: List<VirtualFile> = sourceRoots + testSourceRoots) = roots.find { file.toNioPath().startsWith(it.toNioPath()) }
}
object ModuleUtil {
  /**
   * Sees only source and test roots and takes the first module listed; the IDE uses content roots.
   */
  fun findModuleForPsiElement(element: PsiDirectory) = element.project.modules.find { it.rootOf(element.virtualFile) != null }
}
