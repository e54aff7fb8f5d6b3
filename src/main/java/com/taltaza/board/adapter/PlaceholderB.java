/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.taltaza.board.adapter;

class PlaceholderB {
}
