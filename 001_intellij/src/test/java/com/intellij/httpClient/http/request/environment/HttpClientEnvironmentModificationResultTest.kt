package com.intellij.httpClient.http.request.environment

import com.intellij.codeInsight.hint.HintManager
import com.intellij.openapi.editor.Editor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class HttpClientEnvironmentModificationResultTest {
  private val failure = HttpClientEnvironmentModificationFailedException("No environment file")

  @Test
  fun modificationFailureInEditorShowsHintRunsActionAndComesBack() {
    val editor = Editor()
    var actionRan = false
    val result = HttpClientEnvironmentModificationResult(Result.failure(failure)).handleErrorForEditorAnd(editor) { actionRan = true }
    assertSame(failure, result.exceptionOrNull())
    assertTrue(actionRan)
    assertEquals("No environment file", HintManager.getInstance().errorHints[editor])
  }

  @Test
  fun failureWithoutEditorOrOfAnotherKindIsRethrown() {
    assertThrows(HttpClientEnvironmentModificationFailedException::class.java) {
      HttpClientEnvironmentModificationResult(Result.failure(failure)).handleErrorForEditorAnd(null) { fail() }
    }
    assertThrows(IllegalStateException::class.java) {
      HttpClientEnvironmentModificationResult(Result.failure(IllegalStateException())).handleErrorForEditorAnd(Editor()) { fail() }
    }
  }

  @Test
  fun handleSuccessOrThrowHandsOnWasModifiedOrThrows() {
    var wasModified: Boolean? = null
    HttpClientEnvironmentModificationResult(Result.success(false)).handleSuccessOrThrow { wasModified = it }
    assertEquals(false, wasModified)
    assertThrows(HttpClientEnvironmentModificationFailedException::class.java) {
      HttpClientEnvironmentModificationResult(Result.failure(failure)).handleSuccessOrThrow { fail() }
    }
  }
}
