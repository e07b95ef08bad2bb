// Stand-in for the IDE's API.
package com.intellij.ide.projectView
import com.intellij.openapi.project.Project
import javax.swing.Icon
class PresentationData {
  var locationString: String? = null
  var icon: Icon? = null
    private set
  fun setIcon(icon: Icon?) { this.icon = icon }
}
abstract class ProjectViewNode<T>(val value: T)
interface ProjectViewNodeDecorator {
  fun decorate(node: ProjectViewNode<*>, data: PresentationData)
}
class ProjectView(val project: Project) {
  /**
   * Only records the call; IntelliJ's refresh updates the project tree.
   */
  fun refresh() { project.viewUpdates += "project view" }
  companion object {
    fun getInstance(project: Project) = project.getService(ProjectView::class.java)
  }
}
