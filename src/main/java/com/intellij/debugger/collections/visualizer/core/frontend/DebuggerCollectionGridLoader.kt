/*
 * Loads pages of an accessor's rows into the data grid. init sets the columns and loads from 0,
 * and the paging buttons move pageStart by pageSize. Each load starts on the EDT, reads rows on
 * Dispatchers.Default, then sets the rows and pageStart back on the EDT. The tracker is told
 * before and after each load, even when it fails.
 */
package com.intellij.debugger.collections.visualizer.core.frontend

import com.intellij.database.datagrid.GridColumn
import com.intellij.database.datagrid.GridLoader
import com.intellij.database.datagrid.GridRow
import com.intellij.database.datagrid.MultiPageModelImpl
import com.intellij.database.run.ui.grid.GridStorageAndModelUpdater
import com.intellij.debugger.collections.visualizer.core.XCollectionAccessor
import com.intellij.debugger.collections.visualizer.core.XCollectionAccessorId
import com.intellij.debugger.collections.visualizer.core.XCollectionMetadata
import com.intellij.openapi.application.EDT

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface DebuggerCollectionGridLoaderTracker {
  fun loadingStarted()

  fun loadingFinished()
}

class DebuggerCollectionGridLoader(
  hookUp: DebuggerCollectionHookUp,
  private val pageModel: MultiPageModelImpl<GridRow, GridColumn>,
  private val updater: GridStorageAndModelUpdater,
  private val accessorId: XCollectionAccessorId,
  private val metadata: XCollectionMetadata,
  private val scope: CoroutineScope,
  private val tracker: DebuggerCollectionGridLoaderTracker,
) : GridLoader {
  fun init() {
    updater.setColumns(metadata.columnNames.mapIndexed { index, name -> GridColumn(index, name) })
    load(0)
  }

  override fun loadNextPage() = load(pageModel.pageStart + pageModel.pageSize)

  override fun loadPreviousPage() = load(pageModel.pageStart - pageModel.pageSize)

  private fun load(start: Int) {
    // Start 0 always loads, so an empty collection still shows its empty page. With 250 elements
    // and a page size of 100, next from 200 asks for 300 and stops here, and so does previous from
    // 0.
    if (start < 0 || start > 0 && start >= metadata.size) return
    scope.launch(Dispatchers.EDT) {
      tracker.loadingStarted()
      try {
        val rows = withContext(Dispatchers.Default) {
          XCollectionAccessor.getInstance(accessorId).getRows(start, pageModel.pageSize)
        }
        updater.setRows(rows.mapIndexed { index, values -> GridRow(start + index, values) })
        // pageStart moves only after the rows are in, so a failed read leaves the page where it
        // was.
        pageModel.pageStart = start
      }
      finally {
        tracker.loadingFinished()
      }
    }
  }
}
