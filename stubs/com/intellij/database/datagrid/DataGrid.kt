// IDE stand-in: data grid models.
package com.intellij.database.datagrid
import com.intellij.database.run.ui.*
import com.intellij.database.settings.DataGridSettings
import com.intellij.openapi.actionSystem.*
import com.intellij.openapi.project.Project
import javax.swing.table.AbstractTableModel
class GridColumn(index: Int, val name: String)
class GridRow(val rowNum: Int, val values: List<Any?>)
interface GridModel<R, C>
class DataGridListModel(valuesEqual: (Any?, Any?) -> Boolean) : AbstractTableModel(), GridModel<GridRow, GridColumn> {
  var columns = listOf<GridColumn>()
    set(value) { field = value; fireTableStructureChanged() }
  var rows = listOf<GridRow>()
    set(value) { field = value; fireTableDataChanged() }
  override fun getRowCount() = rows.size
  override fun getColumnCount() = columns.size
  override fun getColumnName(column: Int) = columns[column].name
  override fun getValueAt(row: Int, column: Int) = rows[row].values[column]
}
abstract class GridDataHookUpBase<R, C>(project: Project) {
  abstract fun getPageModel(): GridPagingModel<R, C>
  abstract fun getLoader(): GridLoader
  abstract fun getMutationModel(): GridModel<R, C>
  abstract fun getDataModel(): GridModel<R, C>
  @get:JvmName("dataModel") val dataModel get() = getDataModel()
}
interface GridPagingModel<R, C> {
  val pageStart: Int
  val pageSize: Int
  interface PageModelListener { fun pageStartChanged() }
}
class MultiPageModelImpl<R, C>(model: GridModel<R, C>, settings: DataGridSettings) : GridPagingModel<R, C> {
  private val listeners = mutableListOf<GridPagingModel.PageModelListener>()
  override var pageSize = settings.pageSize
  override var pageStart = 0
    set(value) { if (field != value) { field = value; listeners.forEach { it.pageStartChanged() } } }
  fun addPageModelListener(listener: GridPagingModel.PageModelListener) { listeners += listener }
}
interface GridLoader { fun loadNextPage(); fun loadPreviousPage() }
interface GridHelper {
  fun isEditable(row: Int, column: Int): Boolean
  /**
   * Empty in this stub, so the grid never gets the helper, unlike the IDE, where set attaches it
   * to the grid for later lookup.
   */
  companion object { fun set(grid: TableResultPanel, helper: GridHelper) {} }
}
object GridUtil {
  fun disableLocalFilterByDefault(grid: TableResultPanel, appearance: DataGridAppearance) {}
  fun addGridHeaderComponent(grid: TableResultPanel, top: Boolean, group: DefaultActionGroup, extra: ActionGroup) {}
}
