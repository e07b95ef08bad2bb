package com.intellij.httpClient.http.request.environment

/** A failed environment modification; [message] is the text of the error hint. */
class HttpClientEnvironmentModificationFailedException(override val message: String) : Exception(message)
