/*
 * Stand-in for com.baoyz.swipemenulistview (list rows that slide left to show buttons), which is
 * not served: fills the menu of each row.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
