/*
 * Decides how one received push is presented. The constructor captures the push extras, a context
 * and the app config. chooseAction picks a handler from the static type map and, once the required
 * fields check out, runs it directly, posts a system notification, or chooses between the two by
 * whether the app is in the foreground. Posting creates the channel on Android O and later,
 * attaches tap and dismiss broadcasts, records the push time, builds and may enrich the
 * notification, posts it and reports the displayed callback.
 */
package com.norrovio.lib.push;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.norrovio.lib.AmAppConfig;
import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.helper.AppIcons;
import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.lib.helper.StringTools;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.model.Event;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class PushActionExecutor 
{
	/**
	 * Keyed by each type's upper-case letter and filled once in the static block; PushActionIntent
	 * looks up tap handlers in this same map.
	 */
	private static Map<String, PushActionHandler> actions;
	private static final String CHANNEL_PREFIX = "NORROVIO";
	private Bundle extras;
	private Context context;
	private AmAppConfig config;

	static {
		actions = new HashMap<>();
		actions.put(PushActionTypes.URL.getPushTypeLetterToUpper(), new PushActionUrl());
		actions.put(PushActionTypes.IN_APP.getPushTypeLetterToUpper(), new InAppCreator());
		actions.put(PushActionTypes.ADVANCED_IN_APP.getPushTypeLetterToUpper(), new AdvancedInAppCreator());
		actions.put(PushActionTypes.DIALOG.getPushTypeLetterToUpper(), new PushActionDialog());
		actions.put(PushActionTypes.NOTIFICATION.getPushTypeLetterToUpper(), new PushActionNotification());
	}


	/**
	 * The collapsed text and the expanded BigTextStyle both use 'msg', and richPushNotification
	 * may later replace that style. Auto-cancel removes the notification when it is tapped.
	 */
	private NotificationCompat.Builder buildNotification(PendingIntent deleteIntent, PendingIntent contentIntent, String channelId) {

        AppIcons appIcons = new AppIcons(context);

        // A configured small icon of 0 means none was set, so the app's own small icon is used.
        int resIcon = (config.getSmallIcon() == 0) ? appIcons.getSmallIconId() : config.getSmallIcon();

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(resIcon)
                        .setLargeIcon(appIcons.getLargeIconBitmap())
                        .setContentTitle(extras.getString("title"))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(extras.getString("msg")))
                        .setContentText(extras.getString("msg"))
                        .setAutoCancel(true);


        if(config.isSoundActive()){
            resolveSound(notificationBuilder);
        }

        if(config.isVibrationActive()) {
            notificationBuilder.setVibrate(new long[]{500, 500});
        }

        // The delete intent fires when the user clears the notification, the content intent when
        // it is tapped.
        notificationBuilder.setDeleteIntent(deleteIntent);
        notificationBuilder.setContentIntent(contentIntent);
        return notificationBuilder;
    }

	/**
	 * Broadcasts a tap to PushActionIntent carrying all push extras. Every PendingIntent here uses
	 * request code 0, so the timestamped action is what keeps a new one from matching an earlier
	 * one and reusing that one's extras.
	 */
	private PendingIntent createActionIntent() {
		Intent actionIntent = new Intent(context, PushActionIntent.class);
		actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		actionIntent.putExtras(extras);
        actionIntent.setAction("actionNotification" + System.currentTimeMillis());
		return PendingIntent.getBroadcast(context, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE);
	}

    private void createAndShowNotification() {
        // Without a sound name, or before Android O, the configured channel id is used unchanged.
        String channelId = config.getNotificationChannelId();
        // Notification channels exist only from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A non-empty sound name gets its own channel because a channel's sound cannot change
            // after creation. For example, sn "chime" gives channel "NORROVIO_chime".
            if (extras.getString("sn") != null && !extras.getString("sn").isEmpty()) {
                channelId = CHANNEL_PREFIX + "_" + extras.getString("sn");
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            createChannel(notificationManager, channelId);
        }

        PendingIntent deleteIntent = createDismissIntent();
        PendingIntent contentIntent = createActionIntent();

        setLastPushTime();

        showNotification(richPushNotification(buildNotification(deleteIntent, contentIntent, channelId)));
    }

	/**
	 * An existing channel with this id is left untouched, so later vibration or sound settings
	 * never reach it. A new channel is named from the current count, e.g. 'Channel 2' when two
	 * already exist.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void createChannel(NotificationManager notificationManager, String channelId) {
		if (notificationManager == null || notificationManager.getNotificationChannel(channelId) != null) {
			return;
		}
		String channelName = "Channel " + notificationManager.getNotificationChannels().size();
		NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
		notificationChannel.setDescription("Receiving notification");
		notificationChannel.enableLights(true);
		notificationChannel.setLightColor(Color.GREEN);
		notificationChannel.enableVibration(config.isVibrationActive());

		AudioAttributes audioAttributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_NOTIFICATION)
				.build();

		String soundName = extras.getString("sn");
		// Without a sound name the channel keeps the system's default notification sound.
		if (StringTools.hasLength(soundName)) {
			notificationChannel.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/" + soundName), audioAttributes);
		}

		notificationManager.createNotificationChannel(notificationChannel);
	}

    private PendingIntent createDismissIntent() {
        Intent deleteIntent = new Intent(context, PushDismissIntent.class);
        deleteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        deleteIntent.putExtras(extras);
        deleteIntent.setAction("dismissNotification" + System.currentTimeMillis());
        return PendingIntent.getBroadcast(context, 0, deleteIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Plain in-app pushes are shown only while the app is in the foreground; otherwise nothing is
     * shown and no callback is sent.
     */
    private void displayWithoutNotification(PushActionHandler pushAction) {
        if (isAppOnForeground(context)) {
            pushAction.execute(context, extras);
        }
    }


	/**
	 * Any exception is logged instead of thrown, so the already posted notification and the caller
	 * are unaffected.
	 */
	private void executeDisplayedAction() {
		try {
			PushCallbackDto pushCallbackDto = new PushCallbackDto(extras);
			AmMonitor.sendGcmActionCallbackAsync(context, pushCallbackDto, PushCallback.DISPLAYED, Event.EventType.PUSH_CALLBACK, null);
		} catch (Exception e) {
			SentryLogcatAdapter.e("NorroVio", "Error occurred while synchronizing push displayed event", e);
		}
	}

	/**
	 * True only when a running process whose name equals the package name has foreground
	 * importance, so a process such as 'pkg:remote' never counts; a null process list gives false.
	 */
	private boolean isAppOnForeground(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null) {
			return false;
		}
		final String packageName = context.getPackageName();
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
				return true;
			}
		}
		return false;
	}

    private void resolveSound(NotificationCompat.Builder notificationBuilder) {
        String soundName = extras.getString("sn");
        if (soundName == null || soundName.isEmpty() || !soundName.matches("^[a-zA-Z0-9_]*$")) {
            notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        } else {
            Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    context.getPackageName() + "/raw/" + soundName);
            notificationBuilder.setSound(soundUri);
        }
    }

	private void setLastPushTime() {
		PreferencesGateway preferencesGateway = new PreferencesGateway(context);
		preferencesGateway.setLastPushTime();
	}

	private void showNotification(NotificationCompat.Builder notification) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 0 is used for every push, so a new notification replaces the one currently shown
		// under that id.
		notificationManager.notify(0, notification.build());
		executeDisplayedAction();
	}

    private void showNotificationOrInapp(PushActionHandler pushAction) {
        if (isAppOnForeground(context)) {
            pushAction.execute(context, extras);
        } else {
            createAndShowNotification();
        }
    }

	/**
	 * All seven fields must be non-empty strings; one missing or empty value rejects the push.
	 */
	private boolean validate(Bundle extras) {
		final String[] REQUIRED_FIELDS = {"pushId", "title", "msg", "url", "type", "cid", "mid"};
		for (String fieldName : REQUIRED_FIELDS) {
			if (!StringTools.hasLength(extras.getString(fieldName))) {
				return false;
			}
		}
		return true;
	}

	public PushActionExecutor(Bundle extras, Context context) 
	{
		this.extras = extras;
		this.context = context;
        this.config = new AmAppConfig(context);


	}

	/**
	 * An empty type, a type missing from the map, or a push failing validate shows nothing at all.
	 */
	public void chooseAction(String pushType) {
		Log.d("PushAction", pushType);
		if (StringTools.hasLength(pushType)) {
			PushActionHandler pushAction = actions.get(pushType);
			if (pushAction != null && validate(extras)) {
				if (isInApp(pushType)) {
					displayWithoutNotification(pushAction);
				} else if(isAdvancedInApp(pushType)) {
                    showNotificationOrInapp(pushAction);
                } else {
                    createAndShowNotification();
                }
            }
		}
	}

	/**
	 * Swaps in a BigPictureStyle only when 'att-type' and 'att-url' are both non-empty and the
	 * type names JPG or PNG. The image is fetched on the calling thread; an IOException is printed
	 * and the builder keeps its text style.
	 */
	public NotificationCompat.Builder richPushNotification(NotificationCompat.Builder notificationBuilder) {
		String attType = extras.getString("att-type");
		String attUrl = extras.getString("att-url");

		if(StringTools.hasLength(attType) && StringTools.hasLength(attUrl)) {
			if(isImage(attType)) {
				NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();

				try {
					URL url = new URL(attUrl);
					Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream((InputStream) url.getContent());

					s.bigPicture(bitmap);
					notificationBuilder.setStyle(s);
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}

		return notificationBuilder;
	}

	/**
	 * Returns the shared map itself, so changes made through it affect every later lookup.
	 */
	public static Map<String, PushActionHandler> getActions() {
		return actions;
	}

	private boolean isAdvancedInApp(String pushType) {
		return pushType.equals(PushActionTypes.ADVANCED_IN_APP.getPushTypeLetterToUpper());
	}

	/**
	 * Case-insensitive substring test, e.g. 'image/PNG' lowercases to 'image/png' and matches.
	 */
	private boolean isImage(String type) {
		return type.toLowerCase().contains("jpg") || type.toLowerCase().contains("png");
	}

	private boolean isInApp(String pushType) {
		return pushType.equals(PushActionTypes.IN_APP.getPushTypeLetterToUpper());
	}
}
