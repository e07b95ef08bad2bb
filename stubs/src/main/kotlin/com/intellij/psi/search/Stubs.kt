// Stand-in for the IDE's API.
package com.intellij.psi.search
import com.intellij.openapi.project.Project
object FilenameIndex {
  fun getFilesByName(project: Project, name: String) = project.files.filter { it.virtualFile.name == name }
}
