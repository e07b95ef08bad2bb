// Stand-in for the IDE's API.
package com.intellij.openapi.util
import java.awt.image.BufferedImage
import javax.swing.*
data class TextRange(val startOffset: Int, val endOffset: Int)
interface ModificationTracker {
  val modificationCount: Long
}
/** Missing art: a blank 16×16 icon that tells its path. */
object IconLoader {
  fun getIcon(path: String, aClass: Class<*>): Icon = ImageIcon(BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), path)
}
