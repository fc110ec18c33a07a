/*
 * Receives the broadcasts fired when a push notification built by PushActionExecutor is tapped,
 * and dispatches on the extra 'type' to the handler in PushActionExecutor's shared map. URL pushes
 * run their handler at once; every other type first starts an asynchronous task given this
 * receiver, the type, the intent, the context and the intent's 'url' extra. The package-visible
 * helpers look up handlers, validate data and copy values into an intent.
 */
package com.norrovio.lib.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Iterator;
import java.util.Map;

@Instrumented
public class PushActionIntent extends BroadcastReceiver
{
   /**
    * Copies each map entry into the intent as a string extra; an empty map leaves the intent
    * unchanged.
    */
   final void addPayloadToExtras(Map<String, String> map, Intent intent)
   {
      Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
      do
      {
         if(!iterator.hasNext())
         {
            return;
         }
         Map.Entry<String, String> entry = iterator.next();
         intent.putExtra(entry.getKey(), entry.getValue());
      } while(true);
   }

   private void downloadPayloadAndExecuteAction(Context context, Intent intent, String pushType)
   {
      AsyncTaskInstrumentation.execute(new PushActionIntent$1(this, pushType, intent, context),
              new String[] {
                  intent.getExtras().getString("url")
              });
   }

   @Override
   public void onReceive(Context context, Intent intent)
   {
      String s = intent.getExtras().getString("type");
      if(s != null)
      {
         if(s.equals(PushActionTypes.URL.getPushTypeLetterToUpper()))
         {
            executeAction(context, intent, s);
         } else
         {
            downloadPayloadAndExecuteAction(context, intent, s);
         }
      }
   }

   final void executeAction(Context context, Intent intent, String pushType)
   {
      PushActionHandler pushactionhandler = (PushActionHandler)PushActionExecutor.getActions().get(pushType);
      pushactionhandler.execute(context, intent.getExtras());
   }

   final boolean isDataFromEndpointValid(Map<String, String> map, String pushType)
   {
      return  ((PushActionHandler)PushActionExecutor.getActions().get(pushType)).validate(map);
   }

}
