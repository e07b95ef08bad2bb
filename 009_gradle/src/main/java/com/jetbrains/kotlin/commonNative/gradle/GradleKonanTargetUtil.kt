/*
 * Finds which Gradle modules and libraries a native module, identified by its Gradle module data
 * id, exports from its framework binaries, and which IDE source modules and source roots belong to
 * a given native target. The lazily built set of exported project paths is shared by every query
 * in the class. `isExported` tests one analysis module against it. `findSourceModules` walks the
 * imported Gradle data, and `findSourceRootDirectories` expands those modules into source roots.
 */
package com.jetbrains.kotlin.commonNative.gradle

import com.intellij.openapi.externalSystem.model.ProjectKeys
import com.intellij.openapi.externalSystem.service.project.IdeModelsProviderImpl
import com.intellij.openapi.externalSystem.service.project.ProjectDataManager
import com.intellij.openapi.externalSystem.util.ExternalSystemApiUtil.findAll
import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ModuleRootManager
import com.intellij.openapi.vfs.VfsUtil
import com.intellij.openapi.vfs.VirtualFile
import org.jetbrains.kotlin.analysis.api.projectStructure.KaLibraryModule
import org.jetbrains.kotlin.analysis.api.projectStructure.KaModule
import org.jetbrains.kotlin.analysis.api.projectStructure.KaSourceModule
import org.jetbrains.kotlin.idea.base.facet.implementedModules
import org.jetbrains.kotlin.idea.base.facet.isTestModule
import org.jetbrains.kotlin.idea.base.projectStructure.openapiModule
import org.jetbrains.plugins.gradle.execution.build.CachedModuleDataFinder
import org.jetbrains.plugins.gradle.model.ExternalProjectDependency
import org.jetbrains.plugins.gradle.model.data.GradleSourceSetData
import org.jetbrains.plugins.gradle.util.GradleConstants

internal class GradleKonanTargetUtil(private val project: Project, private val moduleId: String) {
    /**
     * Built on first access and cached for the lifetime of the instance, so data from a later
     * reimport is not seen. It collects the project paths of project dependencies exported by
     * `FRAMEWORK` binaries of every native target under modules whose id equals `moduleId`.
     * Duplicates collapse in the set.
     */
    val exportedProjectDependencyGradlePaths: Set<String> by lazy {
        val moduleExportedDependencies = mutableSetOf<String>()
        for (projectInfo in ProjectDataManager.getInstance().getExternalProjectsData(project, GradleConstants.SYSTEM_ID)) {
            val projectStructure = projectInfo.externalProjectStructure ?: continue
            for (moduleNode in findAll(projectStructure, ProjectKeys.MODULE)) {
                // Matching modules from every linked Gradle project are merged into the same set.
                if (moduleNode.data.id == moduleId) {
                    for (nativeTargetNode in findAll(moduleNode, NATIVE_TARGET_DATA_KEY)) {
                        nativeTargetNode.data.binaries
                            .filter { it.type == "FRAMEWORK" }
                            .flatMap { it.exportDependencies }
                            .filterIsInstance<ExternalProjectDependency>()
                            .map { it.projectPath }
                            .let { moduleExportedDependencies.addAll(it) }
                    }
                }
            }
        }
        moduleExportedDependencies
    }

    /**
     * A library counts when any of its binary files maps to a local path in the given set. A
     * source module counts when its main Gradle module id is `moduleId` itself or one of the
     * exported project paths.
     */
    fun isExported(module: KaModule, exportedLibraryDependencyFilePaths: Set<String>): Boolean {
        // An empty path set skips the per-file lookups entirely.
        if (exportedLibraryDependencyFilePaths.isNotEmpty() && module is KaLibraryModule) {
            if (module.binaryVirtualFiles.any { exportedLibraryDependencyFilePaths.contains(VfsUtil.getLocalFile(it).toNioPath().toString()) }) {
                return true
            }
        }
        if (module is KaSourceModule) {
            val moduleFullDataNode = CachedModuleDataFinder.findMainModuleData(module.openapiModule)
            val gradleMainModuleId = moduleFullDataNode?.data?.id
            // A module with no Gradle data gives a null id, which matches neither check, so the
            // result is false.
            return gradleMainModuleId == moduleId || exportedProjectDependencyGradlePaths.contains(gradleMainModuleId)
        }
        return false
    }

    /**
     * Yields lazily. The module named by `moduleId` must match its own konan target, while
     * exported modules use the fixed target in `hasProperTarget`. Any other module is skipped.
     */
    fun findSourceModules(targetPlatform: String): Sequence<Module> = sequence {
        val modelsProvider = IdeModelsProviderImpl(project)
        for (projectInfo in ProjectDataManager.getInstance().getExternalProjectsData(project, GradleConstants.SYSTEM_ID)) {
            val projectStructure = projectInfo.externalProjectStructure ?: continue
            for (moduleNode in findAll(projectStructure, ProjectKeys.MODULE)) {
                val gradleProjectId = moduleNode.data.id
                val exportModule: Boolean
                if (gradleProjectId == moduleId) {
                    exportModule = false
                } else if (exportedProjectDependencyGradlePaths.contains(gradleProjectId)) {
                    exportModule = true
                } else {
                    continue
                }
                // Source sets are listed only once some target passes, and the sequence runs on a
                // single thread.
                val sourceSets by lazy(LazyThreadSafetyMode.NONE) {
                    findAll(moduleNode, GradleSourceSetData.KEY).map { it.data }
                }
                for (targetNode in findAll(moduleNode, NATIVE_TARGET_DATA_KEY)) {
                    if (!targetNode.data.hasProperTarget(targetPlatform, exportModule)) {
                        continue
                    }
                    for (sourceSet in sourceSets) {
                        // A source set belongs to the target when its id is among the target's
                        // module ids. Source sets with no IDE module and test modules are dropped.
                        if (sourceSet.id in targetNode.data.moduleIds) {
                            val module = modelsProvider.findIdeModule(sourceSet) ?: continue
                            if (module.isTestModule) {
                                continue
                            }
                            yield(module)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passing false to `getSourceRoots` leaves out test roots. Roots of implemented modules are
     * added, and a module implemented by several modules yields its roots once for each of them.
     */
    fun findSourceRootDirectories(targetPlatform: String): Sequence<VirtualFile> = sequence {
        for (module in findSourceModules(targetPlatform)) {
            // Disposed modules are skipped before `ModuleRootManager` is queried.
            if (module.isDisposed) continue
            yieldAll(ModuleRootManager.getInstance(module).getSourceRoots(false).asList())
            for (implementedModule in module.implementedModules) {
                if (implementedModule.isDisposed) continue
                yieldAll(ModuleRootManager.getInstance(implementedModule).getSourceRoots(false).asList())
            }
        }
    }
}

// Exported modules match a fixed target; other modules must match their own konan target.
internal fun NativeTargetData.hasProperTarget(target: String, exportable: Boolean): Boolean = if (exportable) {
    val EXPORT_EVERYTHING_TARGET = "android_x64"
    target == EXPORT_EVERYTHING_TARGET
} else target == konanTarget
