// Stand-in for the host IDE's microservices plug-in.
package com.intellij.microservices.oas

import com.intellij.microservices.url.UrlTargetInfo
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.vfs.VirtualFile

interface OasSpecificationProvider {
  fun getOasSpecificationFile(target: UrlTargetInfo, contexts: List<Any>): VirtualFile?

  companion object {
    @JvmField val EP_NAME = ExtensionPointName<OasSpecificationProvider>()
  }
}
