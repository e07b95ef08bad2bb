/*
 * Bundles one authorship measurement as an immutable value: line counts, AI and human percentages,
 * average time per line, and statistics event-log data per file type and line kind.
 */
package com.intellij.code.provenance.core.fus.fus

import com.intellij.internal.statistic.eventLog.events.ObjectEventData
import org.jetbrains.annotations.ApiStatus

/**
 * As a data class, records with equal fields compare equal, and copy() builds changed variants
 * without mutation.
 */
@ApiStatus.Internal
data class AuthorshipEventData(
  val operationType: String,
  val fileTypesData: List<ObjectEventData>,
  val deletedLines: Int,
  val totalChangedLines: Int,
  val aiGeneratedLinesPercentage: Float,
  val humanWrittenLinesPercentage: Float,
  val humanWrittenAvgTimePerLineMs: Long,
  val filesCount: Int,
  val linesByKindPercentageData: ObjectEventData,
  val problems: List<String>,
)
