package com.intellij.clouds.kubernetes.frontend.editor.floatingToolbar

import com.intellij.kubernetes.editor.floatingToolbar.KubernetesFloatingToolbarVisibility.*
import com.intellij.openapi.editor.toolbar.floating.FloatingToolbarComponent
import com.intellij.openapi.project.DumbService.DumbState
import com.intellij.openapi.vfs.VirtualFile
import emitNow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class FloatingToolbarCollectorsTest {
  @Test
  fun onlySmartStateRequestsARecheck() {
    val requests = MutableSharedFlow<Unit>()
    listOf(true, false).forEach { DumbStateCollector(requests, VirtualFile("pod.yaml")).emitNow(DumbState(it)) }
    assertEquals(1, requests.taken.size)
  }

  @Test
  fun visibilityShowsHidesAndAutoHides() {
    val toolbar = FloatingToolbarComponent()
    val states = listOf(true to ALWAYS, true to ON_MOUSE_MOVEMENT, false to ALWAYS, true to NEVER).map {
      VisibilityCollector(toolbar, VirtualFile("pod.yaml")).emitNow(it)
      toolbar.shown to toolbar.autoHide
    }
    assertEquals(listOf(true to false, true to true, false to true, false to false), states)
  }
}
