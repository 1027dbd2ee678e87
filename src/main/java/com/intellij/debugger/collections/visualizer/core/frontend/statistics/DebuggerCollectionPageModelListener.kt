/*
 * Logs a usage event with the one-based page number each time the page start changes, so start 200
 * with page size 100 logs 3.
 */
package com.intellij.debugger.collections.visualizer.core.frontend.statistics

import com.intellij.database.datagrid.GridPagingModel
import com.intellij.internal.statistic.eventLog.EventLogGroup
import com.intellij.openapi.project.Project

private val PAGE_CHANGED = EventLogGroup("debugger.collection.visualizer", 1).registerEvent("page.changed")

class DebuggerCollectionPageModelListener(
  private val project: Project,
  private val pageModel: GridPagingModel<*, *>,
) : GridPagingModel.PageModelListener {
  override fun pageStartChanged() {
    PAGE_CHANGED.log(project, pageModel.pageStart / pageModel.pageSize + 1)
  }
}
