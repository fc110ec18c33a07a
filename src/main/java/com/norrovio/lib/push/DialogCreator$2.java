/*
 * Click listener that closes the push dialog, reports the dismissed callback asynchronously and
 * then finishes the hosting DialogCreator activity.
 */
package com.norrovio.lib.push;

import android.content.DialogInterface;

import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.model.Event;

class DialogCreator$2
  implements DialogInterface.OnClickListener
{

  public final DialogCreator dialogCreator;
  public final PushCallbackDto pushCallbackDto;

  @Override
  public void onClick(DialogInterface dialoginterface, int i)
  {
    dialoginterface.dismiss();
    DialogCreator dialogcreator = dialogCreator;
    AmMonitor.sendGcmActionCallbackAsync(dialogcreator.getApplicationContext(), pushCallbackDto, PushCallback.DISMISSED, Event.EventType.PUSH_CALLBACK, null);
    // Finishing comes last, after the callback has taken the creator's application context.
    dialogCreator.finish();
  }

  public DialogCreator$2(DialogCreator dialogcreator, PushCallbackDto pushcallbackdto)
  {
    dialogCreator = dialogcreator;
    pushCallbackDto = pushcallbackdto;
  }
}
