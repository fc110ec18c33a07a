/* Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar), which Maven Central does not serve: a two-thumb range bar that reports its values. */
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener { void finalValue(Number minValue, Number maxValue); }
