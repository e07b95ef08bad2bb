package com.intellij.ktor.client.minimal

import com.intellij.microservices.url.UrlConstants
import com.intellij.microservices.url.references.UrlPathContext
import com.intellij.patterns.ElementPattern
import com.intellij.psi.PsiElement
import org.jetbrains.uast.UCallExpression

private val KTOR_CLIENT_REQUEST_FUNCTIONS = setOf("get", "post", "put", "delete", "patch", "head", "options", "request")

/** Calls of the Ktor client request functions; parameter 1, after the `HttpClient` receiver, is the URL. */
internal val KTOR_CLIENT_CALL = ElementPattern<UCallExpression> {
  it is UCallExpression && it.packageName == "io.ktor.client.request" && it.methodName in KTOR_CLIENT_REQUEST_FUNCTIONS
}

internal object KtorClientUrlPathSpecification {
  /** A bare path in a Ktor client call resolves against a root that takes the HTTP schemes, any host. */
  fun getUrlPathContext(element: PsiElement): UrlPathContext = UrlPathContext(UrlConstants.HTTP_SCHEMES)
}
