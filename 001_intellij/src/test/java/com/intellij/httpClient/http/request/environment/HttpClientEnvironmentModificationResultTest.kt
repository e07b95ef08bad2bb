package com.intellij.httpClient.http.request.environment

import com.intellij.codeInsight.hint.HintManager
import com.intellij.openapi.editor.Editor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.fail
import org.junit.Test

class HttpClientEnvironmentModificationResultTest {
  private val failed = HttpClientEnvironmentModificationResult(Result.failure(HttpClientEnvironmentModificationFailedException("No env")))

  @Test
  fun failureInEditorShowsHintAndRunsAction() {
    val editor = Editor()
    var actionRan = false
    assertEquals("No env", failed.handleErrorForEditorAnd(editor) { actionRan = true }.exceptionOrNull()?.message)
    assertEquals("No env" to true, HintManager.getInstance().errorHints[editor] to actionRan)
  }

  @Test
  fun otherFailuresAreRethrownAndSuccessIsHandedOn() {
    assertThrows(HttpClientEnvironmentModificationFailedException::class.java) { failed.handleErrorForEditorAnd(null) { fail() } }
    val other = HttpClientEnvironmentModificationResult(Result.failure(IllegalStateException()))
    assertThrows(IllegalStateException::class.java) { other.handleErrorForEditorAnd(Editor()) { fail() } }
    assertThrows(HttpClientEnvironmentModificationFailedException::class.java) { failed.handleSuccessOrThrow { fail() } }
    var wasModified: Boolean? = null
    HttpClientEnvironmentModificationResult(Result.success(false)).handleSuccessOrThrow { wasModified = it }
    assertEquals(false, wasModified)
  }
}
