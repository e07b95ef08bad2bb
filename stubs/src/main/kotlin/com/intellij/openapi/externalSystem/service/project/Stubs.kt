// Stand-in for the host IDE's API.
package com.intellij.openapi.externalSystem.service.project

import com.intellij.openapi.externalSystem.model.ExternalProjectInfo
import com.intellij.openapi.externalSystem.model.ModuleData
import com.intellij.openapi.externalSystem.model.ProjectSystemId
import com.intellij.openapi.project.Project

class ProjectDataManager {
  val projectsData = mutableMapOf<Pair<Project, ProjectSystemId>, List<ExternalProjectInfo>>()

  fun getExternalProjectsData(project: Project, systemId: ProjectSystemId) = projectsData[project to systemId].orEmpty()

  companion object {
    private val instance = ProjectDataManager()
    fun getInstance() = instance
  }
}

/** The import names each module after the id of the data it is made for. */
class IdeModelsProviderImpl(private val project: Project) {
  fun findIdeModule(module: ModuleData) = project.modules.find { it.name == module.id }
}
