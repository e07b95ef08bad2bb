package com.intellij.ktor.client.minimal

import com.intellij.microservices.url.references.UrlPathContext
import com.intellij.microservices.url.references.UrlPathReference
import com.intellij.psi.PsiLanguageInjectionHost
import com.intellij.psi.PsiReferenceRegistrar
import ktorCall
import org.junit.Assert.assertEquals
import org.junit.Test

class KtorClientUrlReferenceContributorTest {
  private val registrar = PsiReferenceRegistrar().also { KtorClientUrlReferenceContributor().registerReferenceProviders(it) }

  private fun references(literal: PsiLanguageInjectionHost) =
    registrar.getReferences(literal).map { it as UrlPathReference }.map { it.canonicalText to it.context }

  @Test
  fun urlLiteralOfAKtorCallGetsPathReferences() {
    val ktorRoot = UrlPathContext(listOf("http://", "https://"))
    assertEquals(listOf("api" to ktorRoot, "users" to ktorRoot), references(ktorCall("get", "/api/users")[0]))
    val absolute = UrlPathContext(listOf("https://"), "example.com")
    assertEquals(listOf("api" to absolute), references(ktorCall("post", "https://example.com/api")[0]))
  }

  @Test
  fun otherCallsAndParametersGetNone() {
    assertEquals(emptyList<Any>(), references(ktorCall("format", "/api/users", pkg = "kotlin.text")[0]))
    assertEquals(emptyList<Any>(), references(ktorCall("get", "/api", "/users")[1]))
  }
}
