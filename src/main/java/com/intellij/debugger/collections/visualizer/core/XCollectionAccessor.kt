/*
 * Copies each collection into a synchronized, append-only registry and uses its list index as the
 * id, then hands the copy out as pages of table rows. The columns are the accessible non-static
 * fields declared by the class of the first non-null element, or a single value column when there
 * are none.
 */
package com.intellij.debugger.collections.visualizer.core

import java.lang.reflect.Modifier

data class XCollectionAccessorId(val index: Int)

data class XCollectionMetadata(val columnNames: List<String>, val size: Int)

class XCollectionAccessor private constructor(private val elements: List<Any?>) {
  private val fields = elements.firstOrNull { it != null }?.javaClass?.declaredFields.orEmpty()
    .filter { !Modifier.isStatic(it.modifiers) && it.trySetAccessible() }

  val metadata = XCollectionMetadata(fields.map { it.name }.ifEmpty { listOf("value") }, elements.size)

  /**
   * Null elements give null in every field column, and a start past the end gives no rows.
   */
  fun getRows(start: Int, count: Int) = elements.drop(start).take(count).map { element ->
    if (fields.isEmpty()) listOf(element) else fields.map { element?.let(it::get) }
  }

  companion object {
    private val accessors = mutableListOf<XCollectionAccessor>()

    @Synchronized
    fun create(collection: Collection<*>): XCollectionAccessorId {
      accessors += XCollectionAccessor(collection.toList())
      return XCollectionAccessorId(accessors.lastIndex)
    }

    @Synchronized
    fun getInstance(id: XCollectionAccessorId) = accessors[id.index]
  }
}
