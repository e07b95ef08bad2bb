// Stand-in for the IDE's API.
package com.intellij.openapi.editor.toolbar.floating
class FloatingToolbarComponent {
  var shown = false
  var autoHide = false
  /**
   * Shows at once here, unlike the IDE's toolbar, which fades in.
   */
  fun scheduleShow() { shown = true }
  fun scheduleHide() { shown = false }
  fun setAutoHideable(autoHideable: Boolean) { autoHide = autoHideable }
}
