/*
 * The tests expect ALWAYS to show the toolbar, ON_MOUSE_MOVEMENT to auto-hide it and NEVER to hide
 * it.
 */
package com.intellij.kubernetes.editor.floatingToolbar

enum class KubernetesFloatingToolbarVisibility {
  ALWAYS,
  ON_MOUSE_MOVEMENT,
  NEVER,
}
