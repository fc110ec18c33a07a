/*
 * Converts an interactive notification button (id, label, action) to and from a JSON string.
 * getObject parses and checks a string, and getFlat writes one back. The id is the one required
 * field in both directions: without it, both getObject and getFlat return null.
 */
package com.evdenor.manager;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class PIOInteractiveNotificationButton {
    private String id;
    private String label;
    private String action;

    public static PIOInteractiveNotificationButton getObject(String flatString) {
        PIOLogger.v("PIONB gO flatString: " + flatString);
        if (TextUtils.isEmpty(flatString)) {
            PIOLogger.v("PIOINB gO flatString null");
            return null;
        }

        PIOInteractiveNotificationButton button = new PIOInteractiveNotificationButton();
        try {
            JSONObject jsonObject = new JSONObject(flatString);
            String id = PIOCommonUtils.optString(jsonObject, "id");
            // The id is mandatory, so {"label":"OK"} yields null; action and label are kept even
            // when empty and are only logged.
            if (!TextUtils.isEmpty(id)) {
                button.setId(id);
            } else {
                PIOLogger.v("PIOINB gO id is empty");
                button = null;
                return button;
            }
            String action = PIOCommonUtils.optString(jsonObject, "action");
            if (TextUtils.isEmpty(action)) {
                PIOLogger.v("PIOINB gO action is empty");
            }
            button.setAction(action);
            String label = PIOCommonUtils.optString(jsonObject, "label");
            if (TextUtils.isEmpty(label)) {
                PIOLogger.v("PIOINB gO label is empty");
            }
            button.setLabel(label);
        } catch (JSONException e) {
            PIOLogger.v("PIOINB gO " + e.getMessage());
            button = null;
        }

        return button;
    }

    public String getFlat() {

        JSONObject btn = new JSONObject();
        if (!TextUtils.isEmpty(this.id)) {
            try {
                btn.put("id", this.id);
                // The action is written as is, and org.json's put removes the name for a null
                // value, so a null action leaves no action key. The label is added only when
                // non-empty, so an id of b1 with an empty label becomes {"id":"b1"} plus any
                // action.
                btn.put("action", this.action);
                if (!TextUtils.isEmpty(this.label)) {
                    btn.put("label", this.getLabel());
                }
            } catch (JSONException e) {
                PIOLogger.v("PIOINB gF " + e.getMessage());
                return null;
            }
            PIOLogger.v("PIOINB gF flatString: " + btn);
            return JSONObjectInstrumentation.toString(btn);
        }
        return null;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
