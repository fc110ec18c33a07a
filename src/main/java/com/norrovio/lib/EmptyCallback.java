/*
 * A RequestCallback whose handle ignores the response, for requests sent without waiting on an
 * answer.
 */
package com.norrovio.lib;

import com.norrovio.net.RequestCallback;
import com.norrovio.net.Response;

/**
 * For requests whose answer is not needed.
 */
class EmptyCallback implements RequestCallback {

    @Override
    public void handle(Response response) {
    }
}
