// Stand-in for the host IDE's API.
package com.intellij.util.io

import java.io.DataInput
import java.io.DataOutput

interface DataExternalizer<T> {
  fun save(out: DataOutput, value: T)
  fun read(input: DataInput): T
}

interface KeyDescriptor<T> : DataExternalizer<T>

class EnumeratorStringDescriptor : KeyDescriptor<String> {
  override fun save(out: DataOutput, value: String) = out.writeUTF(value)
  override fun read(input: DataInput): String = input.readUTF()

  companion object {
    @JvmField val INSTANCE = EnumeratorStringDescriptor()
  }
}

class EnumeratorIntegerDescriptor : KeyDescriptor<Int> {
  override fun save(out: DataOutput, value: Int) = out.writeInt(value)
  override fun read(input: DataInput): Int = input.readInt()

  companion object {
    @JvmField val INSTANCE = EnumeratorIntegerDescriptor()
  }
}
