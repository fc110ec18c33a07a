/*
 * Immutable holder of a sign-in response. Its ten fields are set once in the constructor and read
 * through getters, with no validation or defaults, so any of them may be null.
 */
package com.jalnonix.main.data.model;

/**
 * The tokens of a sign-in, as AccessTokenResponse.toAccessToken passes them, in the same order.
 */
public class AccessToken {
    private final String status;
    private final String message;
    private final String idToken;
    /**
     * A boxed Long rather than long, so it can be null; unboxing a null into a long throws.
     */
    private final Long expiresIn;
    private final String tokenType;
    private final String accessToken;
    private final String refreshToken;
    private final String action;
    private final String txId;
    private final String code;

    /**
     * Eight of the ten parameters are Strings, so swapping two of them still compiles; callers
     * must keep this exact order.
     */
    public AccessToken(String status, String message, String idToken, Long expiresIn, String tokenType,
                       String accessToken, String refreshToken, String action, String txId, String code) {
        this.status = status;
        this.message = message;
        this.idToken = idToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.action = action;
        this.txId = txId;
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getIdToken() {
        return idToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAction() {
        return action;
    }

    public String getTxId() {
        return txId;
    }

    public String getCode() {
        return code;
    }
}
