package com.norrovio.exception;

/**
 * A setting that the library needs is missing from the app's resources.
 */
public class NotFoundRequiredPropertiesException extends Exception {
}
