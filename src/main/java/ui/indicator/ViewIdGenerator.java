/*
 * Each call returns a fresh view id from the platform's View.generateViewId.
 */
package ui.indicator;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {
  public static final AtomicInteger nextId = new AtomicInteger(1);

  public static int generateViewId() {
    return View.generateViewId();
  }
}
