// Stand-in for the IDE's API.
package com.intellij.util.io
import java.io.*
interface DataExternalizer<T> {
  fun save(out: DataOutput, value: T)
  fun read(input: DataInput): T
}
interface KeyDescriptor<T> : DataExternalizer<T>
class EnumeratorStringDescriptor : KeyDescriptor<String> {
  override fun save(out: DataOutput, value: String) = out.writeUTF(value)
  override fun read(input: DataInput) = input.readUTF()
  companion object {
    val INSTANCE = EnumeratorStringDescriptor()
  }
}
class EnumeratorIntegerDescriptor : KeyDescriptor<Int> {
  /**
   * Four bytes each, while the IDE's descriptor writes a variable-length int.
   */
  override fun save(out: DataOutput, value: Int) = out.writeInt(value)
  override fun read(input: DataInput) = input.readInt()
  companion object {
    val INSTANCE = EnumeratorIntegerDescriptor()
  }
}
