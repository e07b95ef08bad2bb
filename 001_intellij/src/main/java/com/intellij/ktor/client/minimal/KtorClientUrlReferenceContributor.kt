/*
 * Attaches URL path references to string arguments of Ktor client calls: a UAST provider matches
 * injection hosts passed at parameter index 1 of a call fitting KTOR_CLIENT_CALL, and builds an
 * HTTP-scheme reference injector whose root context comes from KtorClientUrlPathSpecification. The
 * contributor class only hands its registrar to that registration function.
 */
package com.intellij.ktor.client.minimal

import com.intellij.microservices.jvm.url.UastUrlPathReferenceProvider
import com.intellij.microservices.jvm.url.uastUrlPathReferenceInjectorForScheme
import com.intellij.microservices.url.UrlConstants
import com.intellij.microservices.url.references.UrlPathContext
import com.intellij.patterns.uast.injectionHostUExpression
import com.intellij.psi.PsiReferenceContributor
import com.intellij.psi.PsiReferenceRegistrar
import com.intellij.psi.registerUastReferenceProvider

// URL path references for the second argument of Ktor client calls
fun registerClientReferenceProvider(registrar: PsiReferenceRegistrar) : Unit = registrar.registerUastReferenceProvider(
      injectionHostUExpression(false).callParameter(1, KTOR_CLIENT_CALL ), UastUrlPathReferenceProvider { uExpression, host ->
      val builder =uastUrlPathReferenceInjectorForScheme(UrlConstants.HTTP_SCHEMES).withDefaultRootContextProviderFactory { expression ->
          expression.sourcePsi?.run { KtorClientUrlPathSpecification.getUrlPathContext(this) } ?: UrlPathContext.emptyRoot()
      }
      // Produces absolute or relative references for the host string. When sourcePsi or the
      // looked-up context is null, paths resolve against an empty root context instead.
      builder.buildAbsoluteOrRelativeReferences(uExpression, host)

  })

class KtorClientUrlReferenceContributor : PsiReferenceContributor() {
  override fun registerReferenceProviders(registrar: PsiReferenceRegistrar) = registerClientReferenceProvider(registrar)
}
