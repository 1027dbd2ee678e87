// IDE stand-in: cell editor helpers.
package com.intellij.database.run.ui.grid.editors
import com.intellij.database.run.ui.TableResultPanel
interface GridCellEditorHelper {
  companion object {
    fun areValuesEqual(first: Any?, second: Any?) = first == second
    /**
     * Does nothing in this stub, unlike the IDE, which attaches the helper to the grid.
     */
    fun set(grid: TableResultPanel, helper: GridCellEditorHelper) {}
  }
}
class GridCellEditorHelperImpl : GridCellEditorHelper
