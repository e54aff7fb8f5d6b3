/*
 * Holds three values in public final fields, extending TwoTuple with a third. The fields cannot be
 * reassigned, though the objects they refer to may change; toString lists all three values.
 */
package com.taltaza.board.util;

public class ThreeTuple<A, B, C> extends TwoTuple<A, B> {
    public final C third;

    public ThreeTuple(A first, B second, C third) {
        super(first, second);
        this.third = third;
    }

    @Override
    public String toString() {
        return "ThreeTuple{" +
                "first=" + first +
                ", second=" + second +
                ", third=" + third +
                '}';
    }
}
