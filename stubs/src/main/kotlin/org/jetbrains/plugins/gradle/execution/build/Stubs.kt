// Stand-in for the IDE's Gradle plug-in.
package org.jetbrains.plugins.gradle.execution.build
import com.intellij.openapi.externalSystem.model.ProjectKeys
import com.intellij.openapi.externalSystem.service.project.ProjectDataManager
import com.intellij.openapi.externalSystem.util.ExternalSystemApiUtil.findAll
import com.intellij.openapi.module.Module
import org.jetbrains.plugins.gradle.model.data.GradleSourceSetData
import org.jetbrains.plugins.gradle.util.GradleConstants
object CachedModuleDataFinder {
  /**
   * Rescans on every call and matches a source-set id to the module name; the IDE's finder caches
   * and goes by the module's external project id.
   */
  fun findMainModuleData(module: Module) =
    ProjectDataManager.getInstance().getExternalProjectsData(module.project, GradleConstants.SYSTEM_ID)
      .mapNotNull { it.externalProjectStructure }.flatMap { findAll(it, ProjectKeys.MODULE) }
      .find { node -> findAll(node, GradleSourceSetData.KEY).any { it.data.id == module.name } }
}
