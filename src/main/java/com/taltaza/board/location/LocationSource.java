/*
 * Abstraction for anything that reports a current Location; LocationProvider implements it and may
 * return null.
 */
package com.taltaza.board.location;

import android.location.Location;

public interface LocationSource {

    Location getLocation();
}
