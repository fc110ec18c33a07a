/*
 * Layout math for a page indicator whose settings come from an ej.a_2 object. Item count, radius,
 * stroke width and spacing are read into locals and summed along one axis. Vertical layouts swap
 * coordinates or swap which offset formula applies. calculateSelectedPage converts a pager scroll
 * position and offset into the index and fraction to draw, storing a new selection through V when
 * needed.
 */
package ui.indicator;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagerLayoutUtils {
  public static int getItemOffset(@Nullable ej.a_2 config, int position) {
    if (config == null) {
      return 0;
    }
    if (config.g() == ej.b_2.HORIZONTAL) {
      return getStartOffset(config, position);
    }
    return getEndOffset(config, position);
  }

  public static int findPositionByCoordinate(@NonNull ej.a_2 config, float x,
      float y) {
    int count = config.c();
    int radius = config.m();
    int strokeWidth = config.s();
    int spacing = config.h();
    int width = config.g() == ej.b_2.HORIZONTAL ? config.d()
        : config.v();
    int paddingStart = 0;
    for (int index = 0; index < count; index++) {
      // The first item gets only half the spacing as its gap.
      int gap = index > 0 ? spacing : spacing / 2;
      int start = paddingStart;
      // Each hit zone spans 2*radius + stroke/2 + gap. With radius 6, stroke 2 and spacing 8, zone
      // 0 is [0, 17] and zone 1 is [17, 38]; a shared boundary matches the earlier index.
      int end = paddingStart + ((radius * 2) + (strokeWidth / 2) + gap);
      boolean withinX = x >= ((float) start) && x <= ((float) end);
      // On the cross axis, the point must lie within [0, width], and width is chosen by
      // orientation.
      boolean withinY = y >= 0.0f && y <= ((float) width);
      if (withinX && withinY) {
        return index;
      }
      paddingStart = end;
    }
    // Returns -1 when the point lies beyond every zone or the count is zero.
    return -1;
  }

  public static int getPositionCoordinate(@NonNull ej.a_2 config, int position) {
    int count = config.c();
    int radius = config.m();
    int strokeWidth = config.s();
    int spacing = config.h();
    int paddingStart = 0;
    for (int index = 0; index < count; index++) {
      // Centers step by radius*2 + stroke + spacing. With radius 6, stroke 2 and spacing 8,
      // centers fall at 7, 29, 51.
      int center = paddingStart + ((strokeWidth / 2) + radius);
      if (position == index) {
        return center;
      }
      paddingStart = ((strokeWidth / 2) + spacing) + radius + center;
    }
    // Reached when position is not below count. It returns the start after the last item, plus two
    // extra radii for DROP.
    return config.b() == bj.a_2.DROP ? paddingStart + (radius * 2) : paddingStart;
  }

  public static int findTouchedPosition(@Nullable ej.a_2 config, float x, float y) {
    if (config == null) {
      return -1;
    }
    // Non-horizontal layouts are measured along y, so the coordinates are swapped to reuse the
    // horizontal hit test.
    if (config.g() != ej.b_2.HORIZONTAL) {
      float temp = y;
      y = x;
      x = temp;
    }
    return findPositionByCoordinate(config, x, y);
  }

  public static Pair<Integer, Float> calculateSelectedPage(
      @NonNull ej.a_2 config, int position, float positionOffset, boolean isReverse) {
    int count = config.c();
    int selectedPosition = config.q();
    if (isReverse) {
      // In reverse mode, the index is mirrored: with count 5, position 1 becomes 3.
      position = (count - 1) - position;
    }
    // Position is clamped into [0, count - 1]. With count 0, lastIndex is -1, so position becomes
    // -1.
    if (position < 0) {
      position = 0;
    } else {
      int lastIndex = count - 1;
      if (position > lastIndex) {
        position = lastIndex;
      }
    }
    boolean isAhead = position > selectedPosition;
    // In forward mode, the stored selection moves to position when the pager is ahead of it or
    // more than one page behind. For example, with selected 4 and position 2, 3 < 4, so the
    // selection becomes 2.
    if ((!isReverse && position + 1 < selectedPosition) || ((isReverse && position - 1 < selectedPosition) || isAhead)) {
      config.V(position);
      selectedPosition = position;
    }
    // When the selection differs from position or the pager is at rest, the offset is inverted.
    // Otherwise the neighbour in the scroll direction becomes the target: forward, selected 2,
    // position 2, offset 0.3 gives (3, 0.3).
    if (selectedPosition != position || positionOffset == 0.0f) {
      positionOffset = 1.0f - positionOffset;
    } else {
      if (isReverse) {
        position--;
      } else {
        position++;
      }
    }
    // The offset is clamped to [0, 1] whatever the incoming value was.
    if (positionOffset > 1.0f) {
      positionOffset = 1.0f;
    } else if (positionOffset < 0.0f) {
      positionOffset = 0.0f;
    }
    return new Pair<>(position, positionOffset);
  }

  public static int getDropAdjustedSize(@NonNull ej.a_2 config) {
    int radius = config.m();
    // DROP reserves three radii; every other animation type reserves one.
    return config.b() == bj.a_2.DROP ? radius * 3 : radius;
  }

  public static int getStartOffset(@Nullable ej.a_2 config, int position) {
    if (config == null) {
      return 0;
    }
    // Horizontal layouts use the item's coordinate and vertical layouts the drop-adjusted size,
    // with j() added in both cases.
    return (config.g() != ej.b_2.HORIZONTAL ? getDropAdjustedSize(config)
        : getPositionCoordinate(config, position)) + config.j();
  }

  public static int getEndOffset(@Nullable ej.a_2 config, int position) {
    if (config == null) {
      return 0;
    }
    // Mirrors getStartOffset with the branches swapped and l() added instead: horizontal uses the
    // drop-adjusted size, and vertical uses the item coordinate.
    return config.l()
        + (config.g() == ej.b_2.HORIZONTAL ? getDropAdjustedSize(config)
        : getPositionCoordinate(config, position));
  }
}
