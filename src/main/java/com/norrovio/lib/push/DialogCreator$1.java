/*
 * Click listener that, on any click, opens the app's launcher activity with the push extras and
 * then reports the action-taken callback asynchronously.
 */
package com.norrovio.lib.push;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.model.Event;

class DialogCreator$1
  implements DialogInterface.OnClickListener
{

  /**
   * The DialogCreator supplies the context for the package lookup, the activity start and the
   * callback.
   */
  public final DialogCreator dialogCreator;
  public final Bundle bundle;
  public final PushCallbackDto pushCallbackDto;

  @Override
  public void onClick(DialogInterface dialoginterface, int i)
  {
    Intent intent1 = dialogCreator.getPackageManager().getLaunchIntentForPackage(dialogCreator.getApplicationContext().getPackageName());
    // Replaces whatever action the launch intent carried with ACTION_MAIN before the push extras
    // are attached.
    intent1.setAction("android.intent.action.MAIN");
    intent1.putExtras(bundle);
    dialogCreator.startActivity(intent1);
    AmMonitor.sendGcmActionCallbackAsync(dialogCreator.getApplicationContext(), pushCallbackDto, PushCallback.ACTION_TAKEN, Event.EventType.PUSH_CALLBACK, null);
  }

  public DialogCreator$1(DialogCreator dialogcreator, Bundle bundle1, PushCallbackDto pushcallbackdto)
  {
    dialogCreator = dialogcreator;
    bundle = bundle1;
    pushCallbackDto = pushcallbackdto;
  }
}
