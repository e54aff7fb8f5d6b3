/*
 * An empty package-private class with no members.
 */
package com.meltavik.yhlx.ui.activity;

class EmptyPlaceholder {}
