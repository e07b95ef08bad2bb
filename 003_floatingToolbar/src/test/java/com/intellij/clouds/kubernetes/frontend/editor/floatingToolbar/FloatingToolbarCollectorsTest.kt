package com.intellij.clouds.kubernetes.frontend.editor.floatingToolbar

import com.intellij.kubernetes.editor.floatingToolbar.KubernetesFloatingToolbarVisibility.ALWAYS
import com.intellij.kubernetes.editor.floatingToolbar.KubernetesFloatingToolbarVisibility.NEVER
import com.intellij.kubernetes.editor.floatingToolbar.KubernetesFloatingToolbarVisibility.ON_MOUSE_MOVEMENT
import com.intellij.openapi.editor.toolbar.floating.FloatingToolbarComponent
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.vfs.VirtualFile
import emitNow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class FloatingToolbarCollectorsTest {
  private val file = VirtualFile("pod.yaml")

  @Test
  fun onlySmartStateRequestsARecheck() {
    val requests = MutableSharedFlow<Unit>()
    DumbStateCollector(requests, file).emitNow(DumbService.DumbState(true))
    assertEquals(0, requests.taken.size)
    DumbStateCollector(requests, file).emitNow(DumbService.DumbState(false))
    assertEquals(1, requests.taken.size)
  }

  @Test
  fun visibilityShowsHidesAndAutoHides() {
    val toolbar = FloatingToolbarComponent()
    val collector = VisibilityCollector(toolbar, file)
    fun state() = toolbar.shown to toolbar.autoHide
    collector.emitNow(true to ALWAYS)
    assertEquals(true to false, state())
    collector.emitNow(true to ON_MOUSE_MOVEMENT)
    assertEquals(true to true, state())
    collector.emitNow(false to ALWAYS)
    assertEquals(false to true, state())
    collector.emitNow(true to NEVER)
    assertEquals(false to false, state())
  }
}
