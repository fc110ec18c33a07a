/*
 * Declares no methods; ControllerState keeps implementations in jobListeners, and
 * TrackerController is one.
 */
package app.controller;

import androidx.annotation.AnyThread;

@AnyThread
public interface Listener
{ }
