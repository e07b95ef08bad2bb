/*
 * Applies each (applicability, visibility setting) pair to one floating toolbar. If the file is
 * not applicable, the toolbar is hidden regardless of the setting. Otherwise the setting decides
 * whether the toolbar stays shown, auto-hides, or stays hidden.
 */
package com.intellij.clouds.kubernetes.frontend.editor.floatingToolbar

import com.intellij.kubernetes.editor.floatingToolbar.KubernetesFloatingToolbarVisibility
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.editor.toolbar.floating.FloatingToolbarComponent
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.flow.FlowCollector

class VisibilityCollector(
  private val component: FloatingToolbarComponent,
  private val virtualFile: VirtualFile,
) : FlowCollector<Pair<Boolean, KubernetesFloatingToolbarVisibility>> {

  override suspend fun emit(value: Pair<Boolean, KubernetesFloatingToolbarVisibility>) {
    val (isApplicable, visibility) = value
    LOG.debug { "new state (isApplicable=$isApplicable visibility=$visibility) for file ${virtualFile.name}" }
    if (!isApplicable) {
      component.scheduleHide()
    }
    else {
      when (visibility) {
        KubernetesFloatingToolbarVisibility.ALWAYS -> {
          // Auto-hide is switched off before showing so the toolbar stays up.
          component.setAutoHideable(false)
          component.scheduleShow()
        }
        KubernetesFloatingToolbarVisibility.ON_MOUSE_MOVEMENT -> {
          // Only auto-hide is enabled here; no show or hide is scheduled, so the current
          // visibility is left as it is.
          component.setAutoHideable(true)
        }
        KubernetesFloatingToolbarVisibility.NEVER -> {
          component.setAutoHideable(false)
          component.scheduleHide()
        }
      }
    }
  }
}
