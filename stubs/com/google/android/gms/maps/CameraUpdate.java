/* Stand-in for the Google Maps SDK (play-services-maps) (com.google.android.gms.maps), which Maven Central does not serve. A plain map that lays out, keeps its markers and camera, and draws nothing. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Holds a function from one camera position to the next.
 */
public final class CameraUpdate {
    interface Move { CameraPosition apply(CameraPosition from); }

    private final Move move;

    CameraUpdate(Move move) { this.move = move; }

    CameraPosition apply(CameraPosition from) { return move.apply(from); }
}
