/*
 * Drives a vendor BLE device through a chain of command writes, then reads its flagged days,
 * reports them Base64-encoded and deletes them. Each command is written to controlCharacteristic;
 * writeCallback and notificationCallback both mark the shared ToggleState and call advanceState,
 * whose switch on state.code picks the next command and the next state. A 0x46 reply fills
 * dayFlags, after which readNextDay, readDetailedDay and deleteNextDay walk the flagged days in
 * ascending order through findNextDayIndex, with dayIndex as the cursor. Summary (0x07) and detail
 * (0x43) packets gather in summaryData, which is reported once no flagged day remains, before
 * deletion and disconnect.
 */
package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ble.ScanRecord;
import app.ble.uuids.VendorUuids;
import app.callback.DataCallback;
import app.callback.WriteCallback;
import app.core.AppHolder;
import app.core.AppLog;
import app.util.ByteUtils;
import device.ble.PermissionHelper;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;
import util.codec.PacketBytes;
import util.codec.ToggleState;

public class DaySyncDevice extends BaseBleDevice {
    /**
     * One entry per day position, decoded from the 0x46 reply; true marks a day that
     * findNextDayIndex will visit. While it is null, findNextDayIndex returns -1.
     */
    public List<Boolean> dayFlags;
    /**
     * Set only by a 0x21 reply; read by the watchdog thread in advanceState and by the last branch
     * of deleteNextDay.
     */
    public boolean touchDevice = false;
    /**
     * Replaced by a new ToggleState at each step; its code selects the advanceState case, and its
     * readiness gates advanceState, readNextDay and readDetailedDay.
     */
    public ToggleState state;
    /**
     * Cursor over dayFlags: the last position requested by readDetailedDay or deleted by
     * deleteNextDay; -1 means searching starts before the first day.
     */
    public int dayIndex = -1;
    /**
     * dayCount is the number of true flags and is the divisor for read progress; entryCount counts
     * 0x43 packets of the day being read and is reset by readDetailedDay.
     */
    public int dayCount, entryCount = 0;
    public BluetoothGattCharacteristic controlCharacteristic, notifyCharacteristic;
    /**
     * detailData holds the raw 0x43 packets of the current day; summaryData collects 0x07 packets
     * and each accepted day's detail, and is the payload reported when reading ends.
     */
    public byte[] detailData, summaryData;

    public boolean pending; // Set once the first summary packet of a day has arrived

    public DaySyncDevice(BluetoothDevice device, ScanRecord record) {
        super(device, record);
        deviceType = 8;
        callback = new DaySyncCallbacks(this);
    }

    public class DaySyncCallbacks extends BleManager.BleManagerGattCallback {
        protected final DaySyncDevice owner;

        public DaySyncCallbacks(DaySyncDevice ref) {
            owner = ref;
        }

        @Override
        public void onServicesInvalidated() {
        }

        @Override
        public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            final BluetoothGattService service = gatt.getService(VendorUuids.serviceUuid);
            if (service != null) {
                // controlCharacteristic, taken from readCharUuid, receives each command write, and
                // notifyCharacteristic, taken from writeCharUuid, delivers replies; the device is
                // accepted only when both exist.
                owner.controlCharacteristic = service.getCharacteristic(VendorUuids.readCharUuid);
                owner.notifyCharacteristic = service.getCharacteristic(VendorUuids.writeCharUuid);
                return owner.controlCharacteristic != null && owner.notifyCharacteristic != null;
            }
            return false;
        }

        @Override
        public void initialize() {
            super.initialize();
            // The subscription is queued ahead of the first write so that the reply to command 0
            // reaches notificationCallback.
            owner.handleNotification(owner.notifyCharacteristic, owner.notificationCallback);
            owner.closed = true;
            // Code 0 sends the first write callback and reply into case 0 of advanceState.
            owner.state = new ToggleState(0);
            owner.writeCharacteristic(owner.controlCharacteristic, AppHolder.manager().getCommand(0)).with(owner.writeCallback).enqueue();
            AppHolder.reporter().onProgress(2);
        }
    }

    public DataCallback notificationCallback = new DataCallback() {
        @Override
        public void onReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
            final byte[] packet = data.getValue();
            if (packet == null || packet.length < 1) {
                return;
            }
            AppLog.debug("On characteristic changed for responseStatus: " + state.code);
            // Dispatch on the first byte as a reply code; a code not listed here is ignored and
            // leaves state unchanged.
            if (packet[0] == 0x3c) {
                state.setEnabled(true);
                advanceState();
            } else if (packet[0] == 0x21) {
                // Jumps straight to state 3 and command 12, the step case 0 takes without mode 3;
                // this is the only way out of state 4, and setting touchDevice keeps the watchdog
                // from disconnecting.
                touchDevice = true;
                AppHolder.manager().setState(3);
                AppHolder.reporter().onDeviceInfo(deviceType, DaySyncDevice.this.device.getAddress(), DaySyncDevice.this.device.getName());
                AppHolder.reporter().onStatus(6);
                state = new ToggleState(3);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(12)).with(writeCallback).enqueue();
            } else if (packet[0] == 0x46) {// Command (70)
                // PacketBytes.toBooleanBits turns the packet into flags; flags false, true, false,
                // true give dayCount 2.
                dayFlags = PacketBytes.toBooleanBits(packet);
                for (int i = 0; i < dayFlags.size(); i++) {
                    AppLog.debug("Day " + i + " has data " + dayFlags.get(i));
                }
                dayCount = Collections.frequency(dayFlags, true);
                AppLog.debug("Got " + dayCount + " entries");
                state.setEnabled(true);
                advanceState();
            } else if (packet[0] == 0x43) {
                // Each 0x43 packet is one entry of the current day; packets are concatenated in
                // arrival order, header byte included.
                entryCount++;
                if (detailData == null) {
                    detailData = packet;
                } else {
                    detailData = ByteUtils.concat(detailData, packet);
                }
                // Byte 5 equal to 0x5f marks the last packet of the day.
                if (packet[5] == 0x5f) {
                    // Day ended
                    AppLog.debug("Got " + entryCount + " values");
                    state.setEnabled(true);
                    // A day is accepted only with exactly 96 packets. Otherwise dayIndex is
                    // stepped back to undo the update in readDetailedDay, so findNextDayIndex
                    // yields the same day again; readDetailedDay clears detailData and entryCount
                    // when it proceeds.
                    if (entryCount != 96) {
                        // Retry of wrong data
                        dayIndex--;
                        readDetailedDay();
                        AppLog.debug("Day ended but only " + entryCount + " entries");
                    } else {
                        // Only a complete day's detail is appended, after that day's 0x07 packets,
                        // so summaryData holds summary then detail for each day.
                        if (summaryData == null) summaryData = detailData;
                        else summaryData = ByteUtils.concat(summaryData, detailData);
                        readNextDay();
                    }
                }
            } else if (packet[0] == 0x7) {
                // 0x07 packets belong to the day just requested by readNextDay and go straight
                // into summaryData.
                if (summaryData == null) {
                    summaryData = packet;
                } else {
                    summaryData = ByteUtils.concat(summaryData, packet);
                }
                // The second 0x07 packet of a day triggers readDetailedDay for that same day, so
                // each day needs two summary packets before its detail request; readNextDay clears
                // pending for the next day.
                if (!pending) {
                    pending = true;
                } else {
                    state.setEnabled(true);
                    readDetailedDay();
                }
            } else if (packet[0] == 0x1) {
                // These reply codes carry no data here; they only mark state enabled and let
                // advanceState try the next step.
                state.setEnabled(true);
                advanceState();
            } else if (packet[0] == 0x28) {
                state.setEnabled(true);
                advanceState();
            } else if (packet[0] == 0x4) {// Command (4)
                state.setEnabled(true);
                advanceState();
            } else if (packet[0] == 0x23 || packet[0] == (byte) 0xA3 || packet[0] == (byte) 0xA5 || packet[0] == 0x25 || packet[0] == 0xb || packet[0] == 0x2 || packet[0] == 0x60 ||
                    packet[0] == 0x12) {
                state.setEnabled(true);
                advanceState();
            }
        }
    };

    public WriteCallback writeCallback = new WriteCallback() {
        @Override
        public void onSent(@NonNull BluetoothDevice device, @NonNull Data data) {
            // Marks the write half of the step and tries advanceState, which moves on only once
            // state reports ready.
            state.setActive(true);
            advanceState();
        }
    };

    // Each answered step writes the next command of the connection sequence
    public final void advanceState() {
        // Both callbacks call this method; while state is not ready the call does nothing and a
        // later call advances it.
        if (!state.isReady()) {
            return;
        }
        switch (state.code) {
            case 0:
                // With mode 3 the device must answer with 0x21: a watchdog thread starts, command
                // 1 is written and state 4 waits, since no case handles code 4.
                if (AppHolder.manager().hasMode(3)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Disconnect if the device has not answered as a touch device after ten seconds
                            try {
                                // Ten one-second sleeps make a ten-second wait; an interrupt ends
                                // the wait early and the check below still runs.
                                for (int i = 0; i < 10; i++) {
                                    Thread.sleep(1000);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Without a 0x21 reply, the link is dropped, device types 8 and 9 are
                            // set on the manager and, after two more seconds, scanning restarts.
                            if (!touchDevice) {
                                disconnect().enqueue();
                                ArrayList<Integer> list = new ArrayList<Integer>();
                                list.add(new Integer(8));
                                list.add(new Integer(9));
                                AppHolder.manager().setDeviceTypes(list);
                                try {
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                AppHolder.manager().scanner().start();
                            }
                        }
                    }).start();
                    state = new ToggleState(4);
                    writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(1)).with(writeCallback).enqueue();
                    AppHolder.reporter().onStatus(5);
                } else {
                    AppHolder.reporter().onStatus(6);
                    AppHolder.reporter().onProgress(5);
                    state = new ToggleState(3);
                    writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(12)).with(writeCallback).enqueue();
                }
                break;
            case 3:
                // Without mode 1 the read chain runs: commands 8, 14, 15, 16, 17, then 5 and 6 for
                // type 9, then 10, 11 and the frame bytes. With mode 1 the chain 20, 21, 22, 23, 2
                // runs and ends at case 19 without reading days. A type other than 8 or 9 writes
                // nothing and stays in state 3.
                if (!AppHolder.manager().hasMode(1)) {
                    AppHolder.reporter().onProgress(6);
                    if (deviceType == 8) {
                        state = new ToggleState(6);
                        writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(8)).with(writeCallback).enqueue();
                    } else if (deviceType == 9) {
                        AppLog.info("HasMode(SKIPA_ANCS) is " + AppHolder.manager().hasMode(4));
                        if (AppHolder.manager().hasMode(4)) {
                            state = new ToggleState(6);
                            writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(8)).with(writeCallback).enqueue();
                        } else {
                            // Type 9 without mode 4 writes command 18 first; case 18 then rejoins
                            // the chain at state 6.
                            state = new ToggleState(18);
                            writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(18)).with(writeCallback).enqueue();
                        }
                    }
                } else {
                    state = new ToggleState(20);
                    writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(20)).with(writeCallback).enqueue();
                    AppHolder.reporter().onProgress(20);
                }
                break;
            case 18:
                state = new ToggleState(6);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(8)).with(writeCallback).enqueue();
                break;
            case 6:
                AppHolder.reporter().onProgress(7);
                state = new ToggleState(7);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(14)).with(writeCallback).enqueue();
                break;
            case 7:
                AppHolder.reporter().onProgress(8);
                state = new ToggleState(8);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(15)).with(writeCallback).enqueue();
                break;
            case 8:
                AppHolder.reporter().onProgress(9);
                state = new ToggleState(9);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(16)).with(writeCallback).enqueue();
                break;
            case 9:
                AppHolder.reporter().onProgress(10);
                state = new ToggleState(10);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(17)).with(writeCallback).enqueue();
                break;
            case 10:
                AppHolder.reporter().onProgress(11);
                // Type 9 adds commands 5 and 6 (states 14 and 15) before command 10; other types
                // go straight to command 10.
                if (deviceType == 9) {
                    state = new ToggleState(14);
                    writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(5)).with(writeCallback).enqueue();
                } else {
                    state = new ToggleState(16);
                    writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(10)).with(writeCallback).enqueue();
                }
                break;
            case 14:
                AppHolder.reporter().onProgress(12);
                state = new ToggleState(15);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(6)).with(writeCallback).enqueue();
                break;
            case 15:
                AppHolder.reporter().onProgress(13);
                state = new ToggleState(16);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(10)).with(writeCallback).enqueue();
                break;
            case 16:
                AppHolder.reporter().onProgress(14);
                state = new ToggleState(17);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(11)).with(writeCallback).enqueue();
                break;
            case 17:
                AppHolder.reporter().onProgress(15);
                state = new ToggleState(1);
                // Frame bytes from VendorUuids are written instead of a manager command; the step
                // after it enters the day loop through case 1.
                writeCharacteristic(controlCharacteristic, VendorUuids.frameBytes).with(writeCallback).enqueue();
                break;
            case 1:
                AppHolder.reporter().onProgress(20);
                AppHolder.reporter().onStatus(6);
                // Code 2 lets the first readNextDay pass its readiness check.
                state = new ToggleState(2);
                readNextDay();
                break;
            // Cases 11, 12 and 13 return to the day loop after the write of command 7, command 67
            // or command 4, set by readNextDay, readDetailedDay and deleteNextDay.
            case 11:
                readDetailedDay();
                break;
            case 12:
                readNextDay();
                break;
            case 13:
                deleteNextDay();
                break;
            case 20:
                state = new ToggleState(21);
                AppHolder.reporter().onProgress(30);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(21)).with(writeCallback).enqueue();
                break;
            case 21:
                state = new ToggleState(23);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(22)).with(writeCallback).enqueue();
                AppHolder.reporter().onProgress(40);
                break;
            case 23:
                state = new ToggleState(24);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(23)).with(writeCallback).enqueue();
                AppHolder.reporter().onProgress(50);
                break;
            case 24:
                state = new ToggleState(19);
                writeCharacteristic(controlCharacteristic, AppHolder.manager().getCommand(2)).with(writeCallback).enqueue();
                AppHolder.reporter().onProgress(60);
                break;
            // End of the mode 1 chain: manager state 1 and a single-space result, as this path
            // reads no day data.
            case 19:
                AppHolder.manager().setState(1);
                AppHolder.reporter().onResult(" ");
                break;
        }
    }

    /**
     * Requests the next flagged day's summary with command 7, or, once none remain, reports
     * summaryData and starts deletion. It leaves dayIndex alone; readDetailedDay moves it after
     * the summary arrives, so the repeated findNextDayIndex calls here return the same position.
     */
    public final void readNextDay() {
        pending = false;
        int next = findNextDayIndex();
        if (next == -1) {
            AppLog.debug("Reached the end of total days (UUUHHHHH) index -1");
            // Flag 0 is Base64.DEFAULT, which wraps long output in lines; a null or empty buffer
            // is reported as a single space.
            if (summaryData != null && summaryData.length != 0) {
                AppHolder.reporter().onResult(Base64.encodeToString(summaryData, 0));
            } else {
                AppHolder.reporter().onResult(" ");
            }
            // Resetting the cursor makes deletion start again at the first flagged day: after
            // reading days 1 and 3, dayIndex is 3, and deletion then visits 1 and 3.
            dayIndex = -1;
            deleteNextDay();
            return;
        }
        // Code 2, set by case 1 just before the first call, passes even when state is not ready.
        if (!state.isReady() && state.code != 2) {
            // Not ready for the next step
            return;
        }
        state = new ToggleState(11);
        AppLog.debug("Reading day " + findNextDayIndex());
        writeCharacteristic(controlCharacteristic, PacketBytes.buildCommand7(findNextDayIndex())).with(writeCallback).enqueue();
    }

    /**
     * Requests detail with command 67 for the day whose summary was just read, drops any partial
     * detail, reports progress and then moves dayIndex to that day. It is reached from the second
     * 0x07 packet, from case 11 and from the retry of a short day.
     */
    public final void readDetailedDay() {
        if (!state.isReady()) {
            // Not ready for the next step
            return;
        }
        entryCount = 0;
        detailData = null;
        state = new ToggleState(12);
        final int nextDay = findNextDayIndex();
        AppLog.debug("Reading detailed day " + nextDay);

        // Progress runs from 20 toward 100 using dayIndex before it moves: dayIndex 2 and dayCount
        // 4 give 2 / 4 * 80 = 40, so 60 is reported. The float cast keeps the division from
        // truncating to 0.
        float progressFloat = (float) dayIndex / dayCount * 80;
        AppHolder.reporter().onProgress(20 + (int) progressFloat);
        AppLog.info("Sending " + ByteUtils.toHex(PacketBytes.buildCommand67(nextDay)) + " for index " + dayIndex);
        writeCharacteristic(controlCharacteristic, PacketBytes.buildCommand67(nextDay)).with(writeCallback).enqueue();

        // The update comes after the command is built; the retry on an incomplete day steps it
        // back.
        dayIndex = nextDay;
    }

    /**
     * Deletes flagged days one at a time with command 4, moving dayIndex to each deleted position;
     * case 13 calls this again after each step until no flagged day is left.
     */
    public final void deleteNextDay() {
        if (findNextDayIndex() == -1) {
            AppLog.debug("Reached the end of total delete days (UUUHHHHH) index -1");
            // With nothing left to delete, the link is dropped; the setup below runs only for type
            // 9 with touchDevice set and mode 4 off.
            disconnect().enqueue();
            AppLog.info("HasMode(SKIP_ANCS) is " + AppHolder.manager().hasMode(4));
            if (deviceType == 9
                    && !AppHolder.manager().hasMode(4)
                    && touchDevice) {
                AppLog.debug("Device is vifit touch, connecting sevice");
                AppHolder.manager().preferences().putString("TOUCH_MAC", device.getAddress());

                // Byte 1 of command 18 as an eight-character binary string padded with zeros: 5
                // becomes "00000101". Masking with 0xFF keeps a negative byte from turning into a
                // 32-bit string.
                String value = String.format("%8s", Integer.toBinaryString(AppHolder.manager().getCommand(18)[1] & 0xFF))
                        .replace(' ', '0');

                // Command 19 is read as UTF-8 text of ';'-separated fields; the first two go to
                // PermissionHelper.configure, so it must contain at least two.
                String function = new String(AppHolder.manager().getCommand(19), Charset.forName("UTF-8"));

                String[] commands = function.split(";");
                AppLog.debug("Notification: " + function);

                AppHolder.manager().preferences().putString("TOUCH_COMMAND", value);

                PermissionHelper.configure(AppHolder.context(), commands[0], commands[1]);
                AppHolder.manager().refresh();
            }
            return;
        }
        state = new ToggleState(13);
        AppLog.debug("Deleting day " + findNextDayIndex());
        writeCharacteristic(controlCharacteristic, PacketBytes.buildCommand4(findNextDayIndex())).with(writeCallback).enqueue();

        // The cursor moves only after the command is built, so the next call finds the following
        // flagged day.
        dayIndex = findNextDayIndex();
    }

    /**
     * Returns the lowest flagged position above dayIndex, or -1. With flags false, true, false,
     * true, dayIndex -1 gives 1, 1 gives 3 and 3 gives -1.
     */
    public final int findNextDayIndex() {
        if (dayFlags == null || dayFlags.size() == 0) {
            return -1;
        }
        for (int i = 0; i < dayFlags.size(); i++) {
            if (dayFlags.get(i) && i > dayIndex) {
                return i;
            }
        }
        return -1;
    }
}
