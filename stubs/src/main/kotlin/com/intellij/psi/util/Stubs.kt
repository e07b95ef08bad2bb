// Stand-in for the IDE's API.
package com.intellij.psi.util
import com.intellij.psi.PsiElement
val PsiElement.startOffset: Int get() = textRange.startOffset
