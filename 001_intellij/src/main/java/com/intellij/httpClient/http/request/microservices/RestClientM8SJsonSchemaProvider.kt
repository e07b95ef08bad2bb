/*
 * Supplies a JSON schema for a body file injected into an HTTP request. The schema is an OpenAPI
 * specification file for the endpoint that the request URL's last path reference resolves to. The
 * result is null when there is no owning request, the method is not a standard one, or no provider
 * finds a file.
 */
package com.intellij.httpClient.http.request.microservices

import com.intellij.microservices.oas.OasSpecificationProvider
import com.intellij.microservices.url.UrlConstants
import com.intellij.microservices.utils.getLastUrlPathReference
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
import com.jetbrains.jsonSchema.extension.ContentAwareJsonSchemaFileProvider

internal class RestClientM8SJsonSchemaProvider : ContentAwareJsonSchemaFileProvider {
  override fun getSchemaFile(psiFile: PsiFile): VirtualFile? {
    val httpRequest = psiFile.getHttpRequestByInjectedBodyFile()
                      ?: return null

    // Requests whose method is not in the standard HTTP method set get no schema.
    if (httpRequest.httpMethod !in UrlConstants.HTTP_METHODS) return null

    return httpRequest.requestTarget
      ?.getLastUrlPathReference()
      ?.unifiedPomTarget
      ?.let { pomTarget ->
        pomTarget.resolvedTargets.asSequence().flatMap { target ->
          OasSpecificationProvider.EP_NAME.lazySequence().mapNotNull {
            // Both sequences are lazy, so the first file found for any resolved target is returned
            // and later providers are not asked.
            it.getOasSpecificationFile(target, emptyList())
          }
        }.firstOrNull()
      }
  }
}
