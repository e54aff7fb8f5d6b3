/*
 * Holds two values in public final fields that the constructor sets once; toString prints both,
 * and a null value prints as "null".
 */
package com.taltaza.board.util;

/** 
 * 可以返回一个参数包。
 */ 
public class TwoTuple<A,B> {
	public final A first;
	public final B second;
	public TwoTuple(A a,B b) {
		first=a;
		second=b; 
	}
	@Override
	public String toString() {
		return "TwoTuple{" +
				"first=" + first +
				", second=" + second +
				'}';
	}
}
