// Stand-in for the IDE's Java plug-in.
package com.intellij.java.library
import com.intellij.openapi.module.Module
object JavaLibraryUtil {
  fun hasLibraryJar(module: Module, mavenCoordinates: String) = mavenCoordinates in module.libraries
}
