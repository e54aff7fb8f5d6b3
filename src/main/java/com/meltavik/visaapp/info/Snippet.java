/*
 * Declares an empty public class with no fields or methods.
 */
package com.meltavik.visaapp.info;

public class Snippet {

}
