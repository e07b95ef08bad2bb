// Stand-in for the IDE's microservices plug-in.
package com.intellij.microservices.url
object UrlConstants {
  val HTTP_METHODS = setOf("GET", "HEAD", "POST", "PUT", "DELETE", "CONNECT", "OPTIONS", "TRACE", "PATCH")
  val HTTP_SCHEMES = listOf("http://", "https://")
}
class UrlTargetInfo(val path: String)
