package com.jetbrains.kotlin.commonNative.gradle

import com.intellij.openapi.vfs.VirtualFile
import gradleProject
import org.jetbrains.kotlin.analysis.api.projectStructure.KaLibraryModule
import org.jetbrains.kotlin.analysis.api.projectStructure.KaSourceModule
import org.junit.Assert.assertEquals
import org.junit.Test

class GradleKonanTargetUtilTest {
    private val project = gradleProject()
    private val util = GradleKonanTargetUtil(project, ":shared")

    @Test
    fun frameworkExportsAndWhatCountsAsExported() {
        assertEquals(setOf(":core"), util.exportedProjectDependencyGradlePaths)
        val klib = KaLibraryModule(listOf(VirtualFile("jar:///libs/a.klib!/")))
        assertEquals(listOf(true, false), listOf(setOf("/libs/a.klib"), emptySet()).map { util.isExported(klib, it) })
        assertEquals(listOf(true, true, true, true, false, false), project.modules.map { util.isExported(KaSourceModule(it), emptySet()) })
    }

    @Test
    fun sourceModulesAndRootsOfATarget() {
        assertEquals(listOf(":shared:iosArm64Main", ":shared:commonMain"), util.findSourceModules("ios_arm64").map { it.name }.toList())
        assertEquals(listOf(":core:iosArm64Main"), util.findSourceModules("android_x64").map { it.name }.toList())
        fun roots() = util.findSourceRootDirectories("ios_arm64").map { it.path.removePrefix("/p/shared/") }.toList()
        assertEquals(listOf("iosArm64Main", "commonMain", "commonMain"), roots())
        project.modules[0].isDisposed = true
        assertEquals(listOf("iosArm64Main"), roots())
    }
}
