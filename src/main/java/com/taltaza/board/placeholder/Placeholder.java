/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.taltaza.board.placeholder;

public class Placeholder {
}
