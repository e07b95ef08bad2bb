// Stand-in for the IDE's API.
package com.intellij.openapi.project
import com.intellij.openapi.module.Module
import com.intellij.psi.PsiFile
class Project(vararg files: PsiFile) {
  val files = files.onEach { it.project = this }.toList()
  val modules = mutableListOf<Module>()
}
interface DumbService {
  class DumbState(val isDumb: Boolean)
}
