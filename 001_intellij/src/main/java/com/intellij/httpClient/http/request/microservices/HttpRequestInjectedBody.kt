package com.intellij.httpClient.http.request.microservices

import com.intellij.httpClient.http.request.psi.HttpRequest
import com.intellij.psi.PsiFile

/** For a file injected into a request's body, that request; null for any other file. */
internal fun PsiFile.getHttpRequestByInjectedBodyFile(): HttpRequest? =
  (context?.parent as? HttpRequest)?.takeIf { it.body === context }
