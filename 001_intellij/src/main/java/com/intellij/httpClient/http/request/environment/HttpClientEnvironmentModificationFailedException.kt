/*
 * Plain exception that carries only its message.
 */
package com.intellij.httpClient.http.request.environment

class HttpClientEnvironmentModificationFailedException(override val message: String) : Exception(message)
