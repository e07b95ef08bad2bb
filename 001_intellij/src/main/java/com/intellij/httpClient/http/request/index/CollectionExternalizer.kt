/*
 * Writes a collection as its size, then each element through the element externalizer, and reads
 * it back in the same order into a collection from the factory.
 */
package com.intellij.httpClient.http.request.index

import com.intellij.util.io.DataExternalizer
import java.io.DataInput
import java.io.DataOutput

class CollectionExternalizer<E, C : Collection<E>>(
  private val elementExternalizer: DataExternalizer<E>,
  private val factory: () -> C,
) : DataExternalizer<C> {

  override fun save(out: DataOutput, value: C) {
    out.writeInt(value.size)
    value.forEach { elementExternalizer.save(out, it) }
  }

  /**
   * The factory must return a collection that accepts add.
   */
  override fun read(input: DataInput) = factory().also { collection ->
    repeat(input.readInt()) { (collection as MutableCollection<E>).add(elementExternalizer.read(input)) }
  }
}
