// Stand-in for the IDE's microservices plug-in.
package com.intellij.microservices.jvm.url
import com.intellij.microservices.url.references.*
import com.intellij.psi.*
import org.jetbrains.uast.UExpression
fun interface UastUrlPathReferenceProvider : UastReferenceProvider
class UastUrlPathReferenceInjector(private val schemes: List<String>, private val rootContext: (UExpression) -> UrlPathContext = { UrlPathContext.emptyRoot() }) {
  fun withDefaultRootContextProviderFactory(factory: (UExpression) -> UrlPathContext) = UastUrlPathReferenceInjector(schemes, factory)
  fun buildAbsoluteOrRelativeReferences(uExpression: UExpression, host: PsiLanguageInjectionHost) = splitUrlPath(host, schemes, rootContext(uExpression))
}
fun uastUrlPathReferenceInjectorForScheme(schemes: List<String>) = UastUrlPathReferenceInjector(schemes)
