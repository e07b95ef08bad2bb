// Stand-in for the host IDE's microservices plug-in.
package com.intellij.microservices.url.references

import com.intellij.microservices.url.UrlTargetInfo
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiReference

/** Where a path resolves: [schemes] and [authority] (null: any host). */
data class UrlPathContext(val schemes: List<String>, val authority: String? = null) {
  companion object {
    fun emptyRoot() = UrlPathContext(emptyList())
  }
}

class UrlPathPomTarget(val resolvedTargets: List<UrlTargetInfo>)

/** One path segment; [path] is the URL path up to and including it. */
class UrlPathReference(override val element: PsiElement, override val rangeInElement: TextRange, val context: UrlPathContext, val path: String) : PsiReference {
  override val canonicalText get() = element.text.substring(rangeInElement.startOffset, rangeInElement.endOffset)
  // No web framework is loaded here, so a path resolves to itself.
  val unifiedPomTarget get() = UrlPathPomTarget(listOf(UrlTargetInfo(path)))
  override fun toString() = "$canonicalText in $context"
}

/** One reference a path segment of the URL in [element]'s text: absolute when it starts with one of [schemes], else under [defaultContext]. */
fun splitUrlPath(element: PsiElement, schemes: List<String>, defaultContext: UrlPathContext): List<UrlPathReference> {
  val text = element.text.substringBefore('?')
  val scheme = schemes.firstOrNull { text.startsWith(it) }
  val pathStart = if (scheme == null) 0 else text.indexOf('/', scheme.length).takeIf { it >= 0 } ?: text.length
  val context = if (scheme == null) defaultContext else UrlPathContext(listOf(scheme), text.substring(scheme.length, pathStart))
  return Regex("[^/]+").findAll(text.substring(pathStart)).map {
    val end = pathStart + it.range.last + 1
    UrlPathReference(element, TextRange(pathStart + it.range.first, end), context, "/" + text.substring(pathStart, end).removePrefix("/"))
  }.toList()
}
