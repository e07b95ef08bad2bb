// Stand-in for the IDE's microservices plug-in.
package com.intellij.microservices.url.references
import com.intellij.microservices.url.UrlTargetInfo
import com.intellij.psi.*
data class UrlPathContext(val schemes: List<String>, val authority: String? = null) {
  companion object {
    fun emptyRoot() = UrlPathContext(emptyList())
  }
}
class UrlPathPomTarget(val resolvedTargets: List<UrlTargetInfo>)
/** A path segment; it resolves to [path], the URL's path up to and with it. */
class UrlPathReference(val element: PsiElement, val context: UrlPathContext, val path: String) : PsiReference {
  val unifiedPomTarget get() = UrlPathPomTarget(listOf(UrlTargetInfo(path)))
  override fun toString() = "${path.substringAfterLast('/')} in $context"
}
/** An URL that starts with none of [schemes] is under [defaultContext]. */
fun splitUrlPath(element: PsiElement, schemes: List<String>, defaultContext: UrlPathContext): List<UrlPathReference> {
  val text = element.text.substringBefore('?')
  val scheme = schemes.find { text.startsWith(it) }
  val authority = scheme?.let { text.removePrefix(it).substringBefore('/') }
  val pathStart = "${scheme.orEmpty()}${authority.orEmpty()}".length
  val context = if (scheme == null) defaultContext else UrlPathContext(listOf(scheme), authority)
  return Regex("[^/]+").findAll(text, pathStart).map { UrlPathReference(element, context, text.substring(pathStart, it.range.last + 1)) }.toList()
}
