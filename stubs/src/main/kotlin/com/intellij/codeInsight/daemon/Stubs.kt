// Stand-in for the IDE's API.
package com.intellij.codeInsight.daemon
import com.intellij.openapi.project.Project
class DaemonCodeAnalyzer(val project: Project) {
  /**
   * Only records the reason; IntelliJ's restart re-runs highlighting.
   */
  fun restart(reason: Any) { project.viewUpdates += "highlighting: $reason" }
  companion object {
    fun getInstance(project: Project) = project.getService(DaemonCodeAnalyzer::class.java)
  }
}
