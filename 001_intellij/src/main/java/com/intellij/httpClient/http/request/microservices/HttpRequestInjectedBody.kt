/*
 * Returns the request whose body element is this injected file's context, else null.
 */
package com.intellij.httpClient.http.request.microservices

import com.intellij.httpClient.http.request.psi.HttpRequest
import com.intellij.psi.PsiFile

internal fun PsiFile.getHttpRequestByInjectedBodyFile(): HttpRequest? =
  (context?.parent as? HttpRequest)?.takeIf { it.body === context }
