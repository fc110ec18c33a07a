/*
 * Parses and writes a notification category: a non-empty orcl_category name plus an orcl_btns
 * array of buttons, each handled by the button class's own getObject and getFlat. getObject
 * rejects the whole category, returning null, if the name is empty, the array is missing or empty,
 * the JSON is malformed, or any object element fails to parse as a button. toJsonString is the
 * reverse and needs a name and at least one button. Buttons are kept in a copy-on-write list
 * created in the constructor.
 */
package com.evdenor.manager;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class PIOInteractiveNotificationCategory {
    /**
     * Copy-on-write, so iterating in toJsonString is not disturbed by buttons added at the same
     * time.
     */
    private List<PIOInteractiveNotificationButton> notificationButtons;
    private String category;

    public static PIOInteractiveNotificationCategory getObject(String flatString) {
        PIOLogger.v("PIONC gO flatString: " + flatString);
        if (TextUtils.isEmpty(flatString)) {
            PIOLogger.v("PIOINC gO flatString null");
            return null;
        }

        PIOInteractiveNotificationCategory notificationCategory = new PIOInteractiveNotificationCategory();
        try {
            JSONObject jsonObject = new JSONObject(flatString);
            String category = PIOCommonUtils.optString(jsonObject, "orcl_category");
            if (!TextUtils.isEmpty(category)) {
                notificationCategory.setCategory(category);
            } else {
                PIOLogger.v("PIOINC gO category is empty");
                notificationCategory = null;
                return notificationCategory;
            }
            JSONArray buttonsArray = jsonObject.optJSONArray("orcl_btns");
            if (buttonsArray != null && buttonsArray.length() > 0) {
                JSONObject obj;
                for (int i = 0; i < buttonsArray.length(); i++) {
                    // optJSONObject gives null for elements that are not objects, and those are
                    // skipped: [{"id":"a"}, 5] yields one button, while [5] alone yields a
                    // category with no buttons, which toJsonString then refuses to write.
                    obj = buttonsArray.optJSONObject(i);
                    if (obj != null) {
                        PIOInteractiveNotificationButton notificationBtn = PIOInteractiveNotificationButton.getObject(JSONObjectInstrumentation.toString(obj));
                        if (notificationBtn != null) {
                            notificationCategory.addInteractiveNotificationButton(notificationBtn);
                        } else {
                            PIOLogger.v("PIOINC gO button is null at " + i);
                            // One bad button, such as {"label":"x"} with no id, discards the whole
                            // category rather than keeping the valid ones.
                            notificationCategory = null;
                            return notificationCategory;
                        }
                    }
                }
            } else {
                PIOLogger.v("PIOINC gO buttons array is empty");
                notificationCategory = null;
                return notificationCategory;
            }

        } catch (JSONException e) {
            PIOLogger.v("PIOINC gO " + e.getMessage());
            notificationCategory = null;
        }

        return notificationCategory;
    }

    public String toJsonString() {
        JSONObject json = new JSONObject();
        if (!TextUtils.isEmpty(this.category) && notificationButtons != null && !notificationButtons.isEmpty()) {
            try {
                json.put("orcl_category", this.category);
                JSONObject buttonStr;
                JSONArray buttonsArray = new JSONArray();
                for (PIOInteractiveNotificationButton button : notificationButtons) {
                    // Each button's flat string is parsed back into an object, so the array nests
                    // JSON objects rather than quoted strings.
                    buttonStr = new JSONObject(button.getFlat());
                    buttonsArray.put(buttonStr);
                }
                json.put("orcl_btns", buttonsArray);
            } catch (JSONException e) {
                PIOLogger.v("PIOINC gF " + e.getMessage());
                return null;
            }
            PIOLogger.v("PIOINC gF flatString: " + json);
            return JSONObjectInstrumentation.toString(json);
        }
        return null;
    }

    public void addInteractiveNotificationButton(PIOInteractiveNotificationButton button) {
        if (button != null) {
            notificationButtons.add(button);
        }
    }

    /**
     * Returns the backing list itself, so changes made through it alter this category.
     */
    public List<PIOInteractiveNotificationButton> getInteractiveNotificationButtons() {
        return notificationButtons;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public PIOInteractiveNotificationCategory() {
        notificationButtons = new CopyOnWriteArrayList<>();
    }
}
