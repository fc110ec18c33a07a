/* Stand-in for Huawei HMS Map Kit (com.huawei.hms.maps), which Maven Central does not serve. A plain map that lays out, keeps its markers and camera, and draws nothing. */
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move { CameraPosition apply(CameraPosition from); }

    private final Move move;

    CameraUpdate(Move move) { this.move = move; }

    CameraPosition apply(CameraPosition from) { return move.apply(from); }
}
