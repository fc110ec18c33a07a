/*
 * Mutable holder pairing a step number with the previous module id; both fields start at defaults
 * until set.
 */
package com.norrovio.model;

/**
 * The step of an event along the user's path of modules, and the module before it.
 */
public class StepInfo {

    private int step;
    /**
     * Defaults to an empty string, so the getter returns non-null text until null is set
     * explicitly.
     */
    private String previousModuleId = "";

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getPreviousModuleId() {
        return previousModuleId;
    }

    public void setPreviousModuleId(String previousModuleId) {
        this.previousModuleId = previousModuleId;
    }
}
