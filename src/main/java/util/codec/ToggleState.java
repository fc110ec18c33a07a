/*
 * Holds an int code and two flags, both initially false; isReady becomes true only once active and
 * enabled are both set.
 */
package util.codec;

public class ToggleState {
    public boolean active;
    public int code;
    public boolean enabled;

    public ToggleState(int code) {
        this.code = code;
    }

    public boolean isReady() {
        return this.active && this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
