// Stand-in for the host IDE's API.
package com.intellij.codeInsight.hint

import com.intellij.openapi.editor.Editor

class HintManager {
  val errorHints = mutableMapOf<Editor, String>()

  fun showErrorHint(editor: Editor, text: String) {
    errorHints[editor] = text
  }

  companion object {
    private val instance = HintManager()
    fun getInstance() = instance
  }
}
