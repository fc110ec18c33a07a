/*
 * Single type combining the config, attribution, scheduling, event and push host interfaces;
 * TrackerController.create returns it.
 */
package app.controller;

import androidx.annotation.AnyThread;

import attribution.AttributionHost;
import deeplink2.TaskScheduler;
import events.Event2;
import host.ConfigHost;
import push.PushHost;

@AnyThread
public interface TrackerHost
	extends ConfigHost,
			AttributionHost,
			TaskScheduler,
			Event2,
			PushHost
{ }
