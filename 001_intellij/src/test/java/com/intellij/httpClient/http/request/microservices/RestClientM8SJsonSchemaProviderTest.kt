package com.intellij.httpClient.http.request.microservices

import com.intellij.httpClient.http.request.HttpRequestPsiFile
import com.intellij.microservices.oas.OasSpecificationProvider
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
import injectedBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import usersOpenApi

class RestClientM8SJsonSchemaProviderTest {
  private val provider = RestClientM8SJsonSchemaProvider().also {
    if (usersOpenApi !in OasSpecificationProvider.EP_NAME.extensionList) OasSpecificationProvider.EP_NAME.extensionList += usersOpenApi
  }

  @Test
  fun injectedBodyGetsTheOpenApiFileOfItsPath() {
    assertEquals("openapi/users.yaml", provider.getSchemaFile(injectedBody("POST http://localhost:8080/users"))?.path)
    // A bare target is a GET.
    assertEquals("openapi/users.yaml", provider.getSchemaFile(injectedBody("# comment\nhttp://localhost:8080/users HTTP/1.1"))?.path)
    assertNull(provider.getSchemaFile(injectedBody("POST http://localhost:8080/orders")))
  }

  @Test
  fun nonStandardMethodOrFileOutsideABodyGetsNothing() {
    assertNull(provider.getSchemaFile(injectedBody("FETCH http://localhost:8080/users")))
    assertNull(provider.getSchemaFile(PsiFile(VirtualFile("plain.json", "{}"))))
    val request = HttpRequestPsiFile(VirtualFile("api.http", "POST http://localhost:8080/users")).requestBlocks[0].request
    assertNull(provider.getSchemaFile(PsiFile(VirtualFile("target.txt"), request.requestTarget)))
  }
}
