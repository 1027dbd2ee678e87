// IDE stand-in: project.
package com.intellij.openapi.project
/**
 * The interface is empty here, so an object literal implements it, whereas the platform's Project
 * has many members.
 */
interface Project
