// Stand-in for the IDE's API.
package com.intellij.openapi.vfs
import java.nio.file.Path
class VirtualFile(val path: String, val text: String = "") {
  val name get() = path.substringAfterLast('/')
  /**
   * Empty without a dot, where the IDE's VirtualFile gives null.
   */
  val extension get() = name.substringAfterLast('.', "")
  fun toNioPath() = Path.of(path)
}
object VfsUtil {
  fun getLocalFile(file: VirtualFile) = VirtualFile(file.path.removePrefix("jar://").substringBefore("!/"))
}
