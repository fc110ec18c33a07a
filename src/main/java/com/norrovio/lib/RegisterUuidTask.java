/*
 * Retries EndpointConnection.getUuid under ExpBackOff, reading context, vendorId and applicationId
 * from the owning task's connection on each attempt.
 */
package com.norrovio.lib;

import java.io.IOException;

class RegisterUuidTask extends ExpBackOff<String> {

    @Override
    public String task() throws IOException {
        return EndpointConnection.getUuid(owner.connection.context, owner.connection.vendorId, owner.connection.applicationId);
    }

    final RegisterFirstEventTask owner;
    public RegisterUuidTask(RegisterFirstEventTask owner) {
        this.owner = owner;
    }
}
