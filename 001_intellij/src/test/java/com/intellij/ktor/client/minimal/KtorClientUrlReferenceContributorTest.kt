package com.intellij.ktor.client.minimal

import com.intellij.microservices.url.references.UrlPathReference
import com.intellij.psi.PsiReferenceRegistrar
import ktorCall
import org.junit.Assert.assertEquals
import org.junit.Test

class KtorClientUrlReferenceContributorTest {
  @Test
  fun urlLiteralOfAKtorCallGetsPathReferences() {
    val registrar = PsiReferenceRegistrar().also { KtorClientUrlReferenceContributor().registerReferenceProviders(it) }
    val literals = listOf(ktorCall("get", "/api/users")[0], ktorCall("post", "https://example.com/api")[0],
                          ktorCall("format", "/api", pkg = "kotlin.text")[0], ktorCall("get", "/api", "/users")[1])
    val references = literals.map { registrar.getReferences(it).map { (it as UrlPathReference).toString() } }
    val root = "in UrlPathContext(schemes=[http://, https://], authority=null)"
    assertEquals(listOf(listOf("api $root", "users $root"), listOf("api in UrlPathContext(schemes=[https://], authority=example.com)"),
                        emptyList(), emptyList()), references)
  }
}
