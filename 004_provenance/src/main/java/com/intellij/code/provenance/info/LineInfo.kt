/*
 * Holds one change kind and nothing else.
 */
package com.intellij.code.provenance.info

import com.intellij.code.provenance.DocumentChangesKind

class LineInfo(val kind: DocumentChangesKind)
