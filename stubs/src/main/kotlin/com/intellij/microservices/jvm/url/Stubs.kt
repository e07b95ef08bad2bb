// Stand-in for the host IDE's microservices plug-in.
package com.intellij.microservices.jvm.url

import com.intellij.microservices.url.references.UrlPathContext
import com.intellij.microservices.url.references.splitUrlPath
import com.intellij.psi.PsiLanguageInjectionHost
import com.intellij.psi.PsiReference
import com.intellij.psi.UastReferenceProvider
import org.jetbrains.uast.UExpression

fun interface UastUrlPathReferenceProvider : UastReferenceProvider

class UastUrlPathReferenceInjector(private val schemes: List<String>, private val rootContext: (UExpression) -> UrlPathContext) {
  fun withDefaultRootContextProviderFactory(factory: (UExpression) -> UrlPathContext) = UastUrlPathReferenceInjector(schemes, factory)

  fun buildAbsoluteOrRelativeReferences(uExpression: UExpression, host: PsiLanguageInjectionHost): Array<PsiReference> =
    splitUrlPath(host, schemes, rootContext(uExpression)).toTypedArray()
}

fun uastUrlPathReferenceInjectorForScheme(schemes: List<String>) = UastUrlPathReferenceInjector(schemes) { UrlPathContext.emptyRoot() }
