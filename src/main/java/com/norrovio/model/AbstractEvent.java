/*
 * Base for stored events: subclasses fill url and build the JSON used in a batch, while the row id
 * is assigned from outside.
 */
package com.norrovio.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event kept in the library's database until a batch sync sends it; the id is its row id.
 */
public abstract class AbstractEvent {

    /**
     * Stays null until setId is called.
     */
    private Long id;

    /**
     * The path the event is sent to on its own.
     */
    protected String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public abstract JSONObject toBatchJsonObject() throws JSONException;
}
