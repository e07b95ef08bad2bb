// Stand-in for the IDE's API.
package com.intellij.util.indexing
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
import com.intellij.util.io.*
class ID<K, V>(name: String)
interface FileBasedIndex {
  fun interface InputFilter {
    fun acceptInput(file: VirtualFile): Boolean
  }
}
fun interface DataIndexer<K, V, I> {
  fun map(inputData: I): Map<K, V>
}
/**
 * Holds only the PSI; the IDE's FileContent also gives the file, its bytes and its text.
 */
class FileContent(val psiFile: PsiFile)
abstract class FileBasedIndexExtension<K, V> {
  abstract fun getName(): ID<K, V>
  abstract fun getInputFilter(): FileBasedIndex.InputFilter
  abstract fun dependsOnFileContent(): Boolean
  abstract fun getIndexer(): DataIndexer<K, V, FileContent>
  abstract fun getKeyDescriptor(): KeyDescriptor<K>
  abstract fun getValueExternalizer(): DataExternalizer<V>
  abstract fun getVersion(): Int
}
