// IDE stand-in: the grid updater.
package com.intellij.database.run.ui.grid
import com.intellij.database.datagrid.*
class GridMutationModel(hookUp: GridDataHookUpBase<*, *>) : GridModel<GridRow, GridColumn>
class GridStorageAndModelUpdater(private val model: DataGridListModel, mutationModel: GridMutationModel, storage: Any?) {
  fun setColumns(columns: List<GridColumn>) { model.columns = columns }
  fun setRows(rows: List<GridRow>) { model.rows = rows }
}
