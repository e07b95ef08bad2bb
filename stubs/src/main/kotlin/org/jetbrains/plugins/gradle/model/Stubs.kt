// Stand-in for the host IDE's Gradle plug-in.
package org.jetbrains.plugins.gradle.model

interface ExternalDependency

class ExternalProjectDependency(val projectPath: String) : ExternalDependency
