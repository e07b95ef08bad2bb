// Stand-in for the IDE's API.
package com.intellij.codeInsight.hint
import com.intellij.openapi.editor.Editor
object HintManager {
  val errorHints = mutableMapOf<Editor, String>()
  fun getInstance() = this
  fun showErrorHint(editor: Editor, text: String) {
    // Stores the text; IntelliJ shows a popup hint.
    errorHints[editor] = text
  }
}
