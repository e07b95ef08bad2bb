// Stand-in for the host IDE's API.
package com.intellij.openapi.project

import com.intellij.psi.PsiFile

/** A project holds its files. */
class Project(vararg files: PsiFile) {
  val files = files.onEach { it.project = this }.toList()
}

interface DumbService {
  class DumbState(val isDumb: Boolean)
}
