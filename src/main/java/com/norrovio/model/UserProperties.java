/*
 * Mutable record of one stored user property: the key is fixed at construction, while value, type,
 * id and the send flag can change afterwards.
 */
package com.norrovio.model;

/**
 * A user property row: key, value and type as text, and whether the server has it.
 */
public class UserProperties {

    /**
     * Null until a row id is set.
     */
    private Long id;
    private String key;
    private String value;
    private String type;
    /**
     * False for every new instance, since the constructor leaves it at its default; only setSend
     * changes it.
     */
    private boolean send;

    public UserProperties(String key, String value, String type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }
}
