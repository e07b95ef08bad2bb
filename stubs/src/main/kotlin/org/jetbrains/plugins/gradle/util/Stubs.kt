// Stand-in for the IDE's Gradle plug-in.
package org.jetbrains.plugins.gradle.util
import com.intellij.openapi.externalSystem.model.ProjectSystemId
object GradleConstants {
  val SYSTEM_ID = ProjectSystemId("GRADLE")
}
