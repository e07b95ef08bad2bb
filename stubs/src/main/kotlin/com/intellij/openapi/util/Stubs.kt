// Stand-in for the host IDE's API: only what this project calls.
package com.intellij.openapi.util

data class TextRange(val startOffset: Int, val endOffset: Int)
