/*
 * Declares TaskBadgeManager as an empty class with no fields or methods.
 */
package com.caltenor.kaoji.module.main;

public class TaskBadgeManager {
}
