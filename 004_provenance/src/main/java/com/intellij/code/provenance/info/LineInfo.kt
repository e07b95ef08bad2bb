package com.intellij.code.provenance.info

import com.intellij.code.provenance.DocumentChangesKind

/** Authorship of one line. */
class LineInfo(val kind: DocumentChangesKind)
