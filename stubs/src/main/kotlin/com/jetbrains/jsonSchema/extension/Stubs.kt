// Stand-in for the IDE's API.
package com.jetbrains.jsonSchema.extension
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
interface ContentAwareJsonSchemaFileProvider {
  fun getSchemaFile(psiFile: PsiFile): VirtualFile?
}
