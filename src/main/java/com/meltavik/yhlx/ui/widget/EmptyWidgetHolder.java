/*
 * Package-private class with no members, fields or methods at all.
 */
package com.meltavik.yhlx.ui.widget;

class EmptyWidgetHolder {
}
