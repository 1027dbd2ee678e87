// IDE stand-in: data grid settings.
package com.intellij.database.settings
import com.intellij.openapi.util.ModificationTracker
import java.time.ZoneId
interface DataGridSettings {
  enum class AutoTransposeMode { NEVER }
  enum class PagingDisplayMode { GRID_CENTER_FLOATING }
  val firstRowIndex: Int; val pageSize: Int; val bytesLimitPerValue: Int; val filtersHistorySize: Int
  val enablePagingInInEditorResultsByDefault: Boolean; val addToSortViaAltClick: Boolean; val enableLocalFilterByDefault: Boolean
  val detectTextInBinaryColumns: Boolean; val detectUUIDInBinaryColumns: Boolean; val disableGridFloatingToolbar: Boolean
  val limitPageSize: Boolean; val enableImmediateCompletionInGridCells: Boolean; val numberGroupingEnabled: Boolean
  val autoTransposeMode: AutoTransposeMode; val pagingDisplayMode: PagingDisplayMode
  val disabledAggregators: List<String>; val widgetAggregator: String?
  val numberGroupingSeparator: Char; val decimalSeparator: Char; val infinity: String; val nan: String
  val effectiveNumberPattern: String?; val effectiveDateTimePattern: String?; val effectiveDatePattern: String?
  val effectiveTimePattern: String?; val effectiveZonedDateTimePattern: String?; val effectiveZonedTimePattern: String?
  val effectiveZoneId: ZoneId?
  fun getModificationTracker(): ModificationTracker
}
/**
 * These values are fixed and getSettings returns this object itself, whereas the platform's
 * appearance settings are persisted and can be changed by the user.
 */
object DataGridAppearanceSettings { val isStripedTable = true; val booleanMode = "text"; fun getSettings() = this }
