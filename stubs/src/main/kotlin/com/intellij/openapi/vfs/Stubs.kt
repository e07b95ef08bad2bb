// Stand-in for the host IDE's API.
package com.intellij.openapi.vfs

import java.nio.file.Path

open class VirtualFile(val path: String, val text: String = "") {
  val name: String get() = path.substringAfterLast('/')
  val extension: String? get() = name.substringAfterLast('.', "").ifEmpty { null }
  fun toNioPath(): Path = Path.of(path)
}

object VfsUtil {
  /** The local file of a file, or of the archive that holds it. */
  fun getLocalFile(file: VirtualFile) = VirtualFile(file.path.removePrefix("jar://").substringBefore("!/"))
}
