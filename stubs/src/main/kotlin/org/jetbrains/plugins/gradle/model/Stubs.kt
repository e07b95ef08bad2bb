// Stand-in for the IDE's Gradle plug-in.
package org.jetbrains.plugins.gradle.model
interface ExternalDependency
class ExternalProjectDependency(val projectPath: String) : ExternalDependency
