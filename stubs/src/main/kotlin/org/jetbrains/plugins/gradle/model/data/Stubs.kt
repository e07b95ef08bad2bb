// Stand-in for the host IDE's Gradle plug-in.
package org.jetbrains.plugins.gradle.model.data

import com.intellij.openapi.externalSystem.model.Key
import com.intellij.openapi.externalSystem.model.ModuleData

class GradleSourceSetData(id: String) : ModuleData(id) {
  companion object {
    val KEY = Key<GradleSourceSetData>("sourceSet")
  }
}
