/*
 * Click listener that finishes the PushActionInApp activity it was built with, whatever view was
 * clicked.
 */
package com.norrovio.lib.push;

import android.view.View;

class PushActionInApp$1
  implements android.view.View.OnClickListener
{

  public final PushActionInApp pushActionInApp;

  @Override
  public void onClick(View view)
  {
    pushActionInApp.finish();
  }

  public PushActionInApp$1(PushActionInApp pushactioninapp)
  {
    super();
    pushActionInApp = pushactioninapp;
  }
}
