// Stand-in for the host IDE's API.
package com.intellij.openapi.vfs

open class VirtualFile(val path: String, val text: String = "") {
  val name: String get() = path.substringAfterLast('/')
  val extension: String? get() = name.substringAfterLast('.', "").ifEmpty { null }
}
