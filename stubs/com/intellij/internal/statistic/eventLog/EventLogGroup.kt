// IDE stand-in: usage statistics, printed instead of sent.
package com.intellij.internal.statistic.eventLog
import com.intellij.openapi.project.Project
class EventLogGroup(private val id: String, version: Int) { fun registerEvent(eventId: String) = EventId("$id.$eventId") }
/**
 * Each call prints one line, the event name and then the data, for example
 * debugger.collection.visualizer.page.changed 2, where the platform records the event in its usage
 * log.
 */
class EventId(private val name: String) { fun log(project: Project?, vararg data: Any?) = println("$name ${data.joinToString(" ")}") }
