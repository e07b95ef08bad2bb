/*
 * Restarts code highlighting, refreshes the project view and queues a structure view update for
 * the receiver's project, so that views derived from the Spring Modulith model are redrawn after
 * it changes.
 */
package com.intellij.spring.modulith.model

import com.intellij.codeInsight.daemon.DaemonCodeAnalyzer
import com.intellij.ide.impl.StructureViewWrapperImpl
import com.intellij.ide.projectView.ProjectView
import com.intellij.ide.structureView.StructureViewFactory
import com.intellij.ide.structureView.StructureViewFactoryEx

internal fun SpringModulithModelService.refreshModelViews() {
  DaemonCodeAnalyzer.getInstance(project).restart("SpringModulithModelService.modelUpdatesFlow")
  ProjectView.getInstance(project).refresh()

  val structureViewFactory = StructureViewFactory.getInstance(project)
  // The wrapper can only be reached through the extended factory and the concrete wrapper class,
  // so other implementations are skipped without an update.
  if (structureViewFactory is StructureViewFactoryEx) {
    structureViewFactory.structureViewWrapper?.let {
      (it as? StructureViewWrapperImpl)?.queueUpdate()
    }
  }
}
