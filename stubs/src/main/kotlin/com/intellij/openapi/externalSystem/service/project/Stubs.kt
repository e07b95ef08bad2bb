// Stand-in for the IDE's API.
package com.intellij.openapi.externalSystem.service.project
import com.intellij.openapi.externalSystem.model.*
import com.intellij.openapi.project.Project
object ProjectDataManager {
  val projectsData = mutableMapOf<Pair<Project, ProjectSystemId>, List<ExternalProjectInfo>>()
  fun getInstance() = this
  fun getExternalProjectsData(project: Project, systemId: ProjectSystemId) = projectsData[project to systemId].orEmpty()
}
class IdeModelsProviderImpl(private val project: Project) {
  /**
   * Compares only the module name with the id; the IDE's provider checks more than the name.
   */
  fun findIdeModule(module: ModuleData) = project.modules.find { it.name == module.id }
}
