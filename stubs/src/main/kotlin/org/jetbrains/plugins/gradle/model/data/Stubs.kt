// Stand-in for the IDE's Gradle plug-in.
package org.jetbrains.plugins.gradle.model.data
import com.intellij.openapi.externalSystem.model.*
class GradleSourceSetData(id: String) : ModuleData(id) {
  companion object {
    val KEY = Key<GradleSourceSetData>("sourceSet")
  }
}
