// Stand-in for the host IDE's API.
package com.intellij.openapi.editor.toolbar.floating

/** The host's toolbar: it keeps whether it is shown and whether it auto-hides. */
class FloatingToolbarComponent {
  var shown = false
  var autoHide = false

  fun scheduleShow() { shown = true }
  fun scheduleHide() { shown = false }
  fun setAutoHideable(autoHideable: Boolean) { autoHide = autoHideable }
}
