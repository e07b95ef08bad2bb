// Stand-in for the IDE's API.
package com.intellij.icons
import com.intellij.openapi.util.IconLoader
object AllIcons {
  object Nodes {
    val Package = IconLoader.getIcon("nodes/package.svg", AllIcons::class.java)
  }
}
