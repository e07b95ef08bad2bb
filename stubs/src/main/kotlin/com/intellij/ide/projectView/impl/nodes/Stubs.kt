// Stand-in for the IDE's API.
package com.intellij.ide.projectView.impl.nodes
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.psi.PsiDirectory
class PsiDirectoryNode(directory: PsiDirectory) : ProjectViewNode<PsiDirectory>(directory)
