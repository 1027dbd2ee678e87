/*
 * Supplies one shared set of data-grid options for the debugger's collection table, and the same
 * object is also its own modification tracker. Each option is either a constant or a getter that
 * returns a fixed value, so no read depends on an earlier write. The only mutable state is the
 * modification counter, which changes only when fireChanged is called. Because this is a Kotlin
 * object, every grid given these settings shares the same values and the same count.
 */
package com.intellij.debugger.collections.visualizer.core.frontend

import com.intellij.database.settings.DataGridSettings
import com.intellij.openapi.util.ModificationTracker

import java.time.ZoneId

// Fixed grid settings for the collection viewer; all setters are ignored.
object DebuggerCollectionDataGridSettings : DataGridSettings, ModificationTracker {
  /**
   * Starts at 0 and goes up by one on each fireChanged call; getModificationCount returns it, so
   * anything watching this tracker sees a change only after that call.
   */
  private var modificationCount = 0L

  override val firstRowIndex: Int
    get() = 0

  override var enablePagingInInEditorResultsByDefault: Boolean
    get() = false
    set(_) {}

  override var addToSortViaAltClick: Boolean
    get() = true
    set(_) {}

  override var autoTransposeMode: DataGridSettings.AutoTransposeMode
    get() = DataGridSettings.AutoTransposeMode.NEVER
    set(_) {}

  override var enableLocalFilterByDefault: Boolean
    get() = true
    set(_) {}

  override val detectTextInBinaryColumns: Boolean = true

  override val detectUUIDInBinaryColumns: Boolean = true

  override var disableGridFloatingToolbar: Boolean
    get() = false
    set(_) {}

  override var pageSize: Int
    get() = 500
    set(_) {}

  override val limitPageSize: Boolean = true

  override var pagingDisplayMode: DataGridSettings.PagingDisplayMode
    get() = DataGridSettings.PagingDisplayMode.GRID_CENTER_FLOATING
    set(_) {}

  override var enableImmediateCompletionInGridCells: Boolean
    get() = true
    set(_) {}

  /**
   * 200 * 1024 reports a limit of 204800 bytes per value.
   */
  override var bytesLimitPerValue: Int
    get() = 200 * 1024
    set(_) {}

  override val filtersHistorySize: Int = 10

  override var disabledAggregators: List<String>
    get() = emptyList()
    set(_) {}

  override var widgetAggregator: String?
    get() = null
    set(_) {}

  override val numberGroupingEnabled: Boolean
    get() = false

  override val numberGroupingSeparator: Char = ' '

  override val decimalSeparator: Char = '.'

  override val infinity: String = "Infinity"

  override val nan: String = "NaN"

  override val effectiveNumberPattern: String?
    get() = null

  override val effectiveDateTimePattern: String?
    get() = null

  override val effectiveDatePattern: String?
    get() = null

  override val effectiveTimePattern: String?
    get() = null

  override val effectiveZonedDateTimePattern: String?
    get() = null

  override val effectiveZonedTimePattern: String?
    get() = null

  override val effectiveZoneId: ZoneId?
    get() = null

  override fun getModificationTracker(): ModificationTracker = this

  override fun getModificationCount() = modificationCount

  /**
   * This is the only way to change the modification count; none of the ignored setters above call
   * it.
   */
  fun fireChanged() {
    modificationCount++
  }
}
