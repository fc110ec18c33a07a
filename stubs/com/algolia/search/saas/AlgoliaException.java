/*
 * Stand-in for com.algolia.search.saas.AlgoliaException of the Algolia Android client v3, which Maven
 * Central does not serve: a failed request.
 */
package com.algolia.search.saas;

public class AlgoliaException extends Exception {

    public AlgoliaException(String message) {
        super(message);
    }

    public AlgoliaException(String message, Throwable cause) {
        super(message, cause);
    }
}
