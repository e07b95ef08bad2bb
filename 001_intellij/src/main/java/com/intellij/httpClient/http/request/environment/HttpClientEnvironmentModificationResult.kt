package com.intellij.httpClient.http.request.environment

import com.intellij.codeInsight.hint.HintManager
import com.intellij.openapi.editor.Editor

/**
 * @property handleSuccessOrThrow This method asserts that result of the operation is successful.
 * Provide a function [resultHandler] for further handling of that result based on whether the operation
 * modified environment or not.
 * @throws Exception if [Result.isFailure][HttpClientEnvironmentModificationResult.result].
 */
@JvmInline
internal value class HttpClientEnvironmentModificationResult(
  private val result: Result<Boolean>
){

  /** Shows an error hint in [editor] for a modification failure and then runs [action];
   * any other failure, or a failure without an editor, is rethrown.
   * @return the wrapped result.
   */
  fun handleErrorForEditorAnd(editor: Editor?, action: () -> Unit = {}): Result<Boolean> {
    // Only a failure is inspected here; a successful result passes through untouched.
    result.onFailure {
      when (it) {
        is HttpClientEnvironmentModificationFailedException -> {
          if (editor != null) {
            HintManager.getInstance().showErrorHint(editor, it.message)
            action()
          } else throw it
        }
        else -> throw it
      }
    }

    // The same result is returned even after a handled failure, so callers can still check
    // isFailure.
    return result
  }

  fun handleSuccessOrThrow(resultHandler: (wasModified: Boolean) -> Unit) {
    // getOrThrow rethrows the stored exception, so resultHandler runs only on success.
    resultHandler(result.getOrThrow())
  }
}
