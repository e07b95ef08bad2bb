// Stand-in for the IDE's microservices plug-in.
package com.intellij.microservices.oas
import com.intellij.microservices.url.UrlTargetInfo
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.vfs.VirtualFile
fun interface OasSpecificationProvider {
  fun getOasSpecificationFile(target: UrlTargetInfo, contexts: List<Any>): VirtualFile?
  companion object {
    // Unnamed here; the IDE's ExtensionPointName takes the point's name.
    val EP_NAME = ExtensionPointName<OasSpecificationProvider>()
  }
}
