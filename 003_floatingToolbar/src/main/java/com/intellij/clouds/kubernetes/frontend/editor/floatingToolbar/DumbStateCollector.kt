/*
 * Turns dumb-mode state updates into recheck requests: every non-dumb state pushes one Unit into
 * the shared flow, and whatever collects that flow then re-evaluates the file.
 */
package com.intellij.clouds.kubernetes.frontend.editor.floatingToolbar

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Requests an applicability recheck for the file once the dumb mode is over.
 */
class DumbStateCollector(
  private val requestForApplicabilityCheck: MutableSharedFlow<Unit>,
  private val virtualFile: VirtualFile,
) : FlowCollector<DumbService.DumbState> {

  override suspend fun emit(value: DumbService.DumbState) {
    if (!value.isDumb) {
      LOG.debug { "request applicability recheck on existing dump mode. file=${virtualFile.name})" }
      // tryEmit never suspends; if the flow's buffer is full, the request is dropped rather than
      // queued.
      requestForApplicabilityCheck.tryEmit(Unit)
    }
  }
}
