// IDE stand-in: data grid keys.
package com.intellij.database
import com.intellij.database.settings.DataGridSettings
import com.intellij.openapi.util.Key
object DatabaseDataKeys { val DATA_GRID_SETTINGS_KEY = Key<DataGridSettings>() }
