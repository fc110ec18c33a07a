/*
 * Mutable holder of a SignatureMode and two byte arrays that stay null until set; every get and
 * set of the arrays passes through ByteUtils.copy.
 */
package signing;

import bytes.ByteUtils;

public class SignatureData {
    public byte[] firstBytes;
    public byte[] secondBytes;
    /**
     * Starts as UNKNOWN; setState is the only method that changes it.
     */
    public SignatureMode state = SignatureMode.UNKNOWN;

    /**
     * 获取 SignatureData 对象中的状态。
     *
     * @return 返回一个 SignatureMode 对象。
     */
    public SignatureMode getState() {
        return this.state;
    }

    /**
     * 获取第一个字节数组。
     */
    public byte[] getFirstBytes() {
        return ByteUtils.copy(this.firstBytes);
    }

    public byte[] getSecondBytes() {
        return ByteUtils.copy(this.secondBytes);
    }

    /**
     * 设置状态。
     *
     * @param state SignatureMode 对象，表示当前状态。
     */
    public void setState(SignatureMode state) {
        this.state = state;
    }

    /**
     * 设置一个字节数组。
     *
     * @param firstBytes 字节数组。
     */
    public void setFirstBytes(byte[] firstBytes) {
        this.firstBytes = ByteUtils.copy(firstBytes);
    }

    public void setSecondBytes(byte[] secondBytes) {
        this.secondBytes = ByteUtils.copy(secondBytes);
    }
}
