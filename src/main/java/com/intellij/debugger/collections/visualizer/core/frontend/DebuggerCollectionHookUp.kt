/*
 * Wires together the models that the data grid needs for the debugger collection table: a
 * list-backed data model, a mutation model over this hook-up, a multi-page model over the data
 * model, and a loader that fills them using the accessor id and initial metadata. Most parts are
 * lazy, but the updater field creates the data and mutation models during construction. The page
 * model and the loader are created on first use. Loading begins only when init is called, which
 * creates the loader and runs its own init.
 */
package com.intellij.debugger.collections.visualizer.core.frontend

import com.intellij.database.datagrid.DataGridListModel
import com.intellij.database.datagrid.GridColumn
import com.intellij.database.datagrid.GridDataHookUpBase
import com.intellij.database.datagrid.GridLoader
import com.intellij.database.datagrid.GridModel
import com.intellij.database.datagrid.GridPagingModel
import com.intellij.database.datagrid.GridRow
import com.intellij.database.datagrid.MultiPageModelImpl
import com.intellij.database.run.ui.grid.GridMutationModel
import com.intellij.database.run.ui.grid.GridStorageAndModelUpdater
import com.intellij.database.run.ui.grid.editors.GridCellEditorHelper
import com.intellij.debugger.collections.visualizer.core.XCollectionAccessorId
import com.intellij.debugger.collections.visualizer.core.XCollectionMetadata
import com.intellij.debugger.collections.visualizer.core.frontend.statistics.DebuggerCollectionPageModelListener
import com.intellij.openapi.project.Project

import kotlinx.coroutines.CoroutineScope

class DebuggerCollectionHookUp(
  project: Project,
  private val accessorId: XCollectionAccessorId,
  private val initialData: XCollectionMetadata,
  private val scope: CoroutineScope,
  loadingTracker: DebuggerCollectionGridLoaderTracker,
  settings: DebuggerCollectionDataGridSettings,
) : GridDataHookUpBase<GridRow, GridColumn>(project) {
  private val myMutationModel by lazy { GridMutationModel(this) }
  private val myDataModel by lazy { DataGridListModel { cellKey, value -> GridCellEditorHelper.areValuesEqual(cellKey, value) } }
  private val myPageModel by lazy {
    MultiPageModelImpl(dataModel, settings).apply {
      // The page model is set to 100 rows right after it is created, while the settings object
      // reports a page size of 500.
      pageSize = 100
      // Inside apply, this refers to the page model, not the hook-up, so the listener receives the
      // page model itself.
      addPageModelListener(DebuggerCollectionPageModelListener(project, this))
    }
  }
  /**
   * Not lazy: reading myDataModel and myMutationModel here forces both lazy models to be created
   * during construction.
   */
  private val updater = GridStorageAndModelUpdater(myDataModel, myMutationModel, null)
  private val myLoader by lazy {
    DebuggerCollectionGridLoader(this, myPageModel, updater, accessorId, initialData, scope, loadingTracker)
  }

  override fun getPageModel(): GridPagingModel<GridRow, GridColumn> = myPageModel

  override fun getLoader(): GridLoader = myLoader

  override fun getMutationModel(): GridModel<GridRow, GridColumn> = myMutationModel

  override fun getDataModel(): GridModel<GridRow, GridColumn> = myDataModel

  fun init() {
    myLoader.init()
  }
}
