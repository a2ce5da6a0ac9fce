/*
 * Handles a tap on an entry of the connect screen's device list. Scanning is stopped first, then
 * the entry's device type picks the path. An unknown-type device is checked against the system's
 * bonded devices: it is either connected through a timed RxJava stream or, if the system already
 * holds the link, answered with a dialog pointing to Bluetooth settings. Any other device is
 * checked against a JSON block list kept in the activity, then against a saved unfinished firmware
 * update. It is finally handed to the shared connection manager, and the list is cut down to the
 * chosen entry.
 */
package app.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo;
import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;
import com.dradanor.orunningplus.function.shield.ShieldActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;
import com.polidea.rxandroidble2.RxBleDevice;

import app.agps.ViewIds;
import app.device.BluetoothConnectionManager;
import app.device.ConnectPairedDeviceSubscriber;
import app.device.ConnectSearchEndAction;
import app.device.ScanCompleteTask;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备列表子元素点击事件监听
 */
public final class ConnectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Screen whose scan flag, device list, adapter, dialogs and state view this handler reads and
     * changes.
     */
    public final ConnectActivity activity;

    public ConnectItemClickListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onDeviceItemClick(this.activity, adapter, view, position);
    }


    /**
     * 设备列表点击：未知设备按系统配对状态处理，其他设备校验屏蔽规则和 DFU 状态后发起连接
     */
    private static final void onDeviceItemClick(ConnectActivity activity, BaseQuickAdapter adapter, View view, int position) {
        // The activity flag and the manager's scan are both stopped before the entry is read.
        // position indexes the activity's deviceList, which must hold at least position + 1
        // entries.
        activity.isScanning = false;
        BluetoothConnectionManager.getInstance3().stopScan();

        BluetoothDeviceInfo item = activity.deviceList.get(position);
        if ("DEVICE_UNKNOWN".equals(item.getDeviceType())) {
            BluetoothDevice bleDevice = item.getScanResult().getBleDevice().getBluetoothDevice();
            if (bleDevice != null) {
                String macAddress = bleDevice.getAddress();
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // pairConnectedState is 0 when the adapter is missing or the address is not among
                // the bonded devices, 1 when the device is bonded but not connected, and 2 when it
                // is bonded and connected by the system.
                int pairConnectedState = 0;

                if (mBluetoothAdapter != null) {
                    for (BluetoothDevice device : mBluetoothAdapter.getBondedDevices()) {
                        //1.遍历当前系统所有配对过的设备
                        try {
                            // isConnected is looked up by reflection for each bonded device. A
                            // lookup or invoke failure only prints the stack trace and leaves the
                            // state as it was for that device.
                            Method isConnected = BluetoothDevice.class.getMethod("isConnected");
                            isConnected.setAccessible(true);

                            //2.查找到对应的设备
                            if (device.getAddress().equals(macAddress)) {
                                boolean connected = (boolean) isConnected.invoke(device);
                                if (connected) {
                                    //该配对设备已经被系统连接上了
                                    pairConnectedState = 2;
                                } else {
                                    //该配对设备没有被系统连接
                                    pairConnectedState = 1;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                }



                AppHelpers.concatIntAndCallback("initRecycle: pairConnectedState = ", pairConnectedState, AppLogger.Logger);
                // States 0 and 1 both lead to a connection attempt; only a device the system is
                // already connected to gets the settings dialog instead.
                if (pairConnectedState != 2) {
                    BluetoothConnectionManager bleManager = BluetoothConnectionManager.getInstance3();
                    // 以每秒一次、共 20 次的计时流连接该已配对设备
                    synchronized (bleManager) {
                        // Under the manager's lock, the earlier connect stream is disposed and the
                        // field cleared before the new stream is stored, so the old stream stops
                        // before it is replaced.
                        Disposable connectDisposable = bleManager.connectDisposable;
                        if (connectDisposable != null) {
                            connectDisposable.dispose();
                        }
                        bleManager.connectDisposable = null;
                        String pairedAddress = bleDevice.getAddress();
                        // connectState is a mutable boolean passed to both the subscribe step and
                        // the completion step, so the completion step sees what the connection
                        // attempt recorded.
                        kotlin.jvm.internal.Ref.BooleanRef connectState = new kotlin.jvm.internal.Ref.BooleanRef();
                        // intervalRange(0, 20, 0, 1 s) emits 0 through 19 with the first tick at
                        // once, so the stream completes about 19 seconds after subscription unless
                        // it is disposed. doFinally runs on either completion or disposal.
                        bleManager.connectDisposable = io.reactivex.Flowable.intervalRange(0L, 20L, 0L, 1L, TimeUnit.SECONDS)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.schedulers.Schedulers.io())
                                .doFinally(new ScanCompleteTask(bleManager))
                                .doOnSubscribe(new ConnectPairedDeviceSubscriber(bleManager, pairedAddress, connectState))
                                .doOnComplete(new ConnectSearchEndAction(connectState))
                                .subscribe();
                    }

                    String connectingStr = AppHelpers.getStringResource(OSportApplciation.Companion, R.string.device_state_connecting, "getContext().resources.getString(id)");
                    activity.showAlert(connectingStr, true, R.mipmap.ic_launcher, false);
                    activity.stateHelper.updateState(activity.stateView, connectingStr);

                    // The list is narrowed to the tapped entry, so only the device being connected
                    // stays on screen.
                    activity.deviceList.clear();
                    activity.deviceList.add(item);
                    activity.mDeviceAdapter.setNewData(activity.deviceList);
                } else {
                    // The dialog is held in an ObjectRef so that the bottom-button listener,
                    // created before show, refers to the same dialog instance.
                    Ref.ObjectRef<CommonDialog> commonDialog = new Ref.ObjectRef<>();
                    OSportApplciation.Companion companion = OSportApplciation.Companion;
                    String shield_warning = AppHelpers.getStringResource(companion, R.string.shield_warning, "getContext().resources.getString(id)");
                    String connect_paired_tip = companion.getContext().getResources().getString(R.string.connect_paired_tip);
                    CommonDialog commonDialog1 = activity.getDialog(activity, shield_warning, connect_paired_tip);
                    String mQuit = companion.getContext().getResources().getString(R.string.picture_go_setting);
                    CommonDialog positive = commonDialog1.setPositiveText(mQuit);
                    commonDialog.element = positive;
                    CommonDialog commonDialog2 = commonDialog.element;
                    activity.setDiologColor(commonDialog2);

                    commonDialog2.setOnClickBottomListener(new BluetoothSettingsDialogListener(commonDialog, activity));
                    ((CommonDialog) commonDialog.element).show();
                }

            }
        } else {
            // Name and MAC address are read null-safely. Either may be null, and each is checked
            // further down.
            RxBleDevice bleDevice = item.getScanResult().getBleDevice();
            String name = bleDevice != null ? bleDevice.getName() : null;
            RxBleDevice bleDevice1 = item.getScanResult().getBleDevice();
            String macAddress = bleDevice1 != null ? bleDevice1.getMacAddress() : null;

            boolean deviceNameIsNull = name == null || name.length() == 0;


            if (!deviceNameIsNull) {
                try {
                    Locale locale = Locale.ROOT;

                    // Locale.ROOT keeps upper-casing independent of the device language. For
                    // example, the name "abc watch" becomes the key "ABCWATCH" once whitespace is
                    // removed.
                    String upperName = name.toUpperCase(locale);

                    // 设备名转大写并去除空白，作为屏蔽规则的键
                    kotlin.text.Regex companyNameRegex = new kotlin.text.Regex("\\s");
                    String upperDevice = companyNameRegex.replace(upperName, "");

                    AppLogger.Logger.debug("upperDevice " + upperDevice);
                    // The raw JSON text is first searched for the key as a substring, and only
                    // then parsed. A substring hit that is not a real top-level key throws
                    // JSONException; the catch below logs it and the tap continues to the normal
                    // connect path.
                    if (kotlin.text.StringsKt.contains(activity.shieldDeviceJson, upperDevice, false)) {
                        // The array is read as company name then company URL. An array with fewer
                        // than two entries throws, which also falls into the catch.
                        JSONArray data = (new JSONObject(activity.shieldDeviceJson)).getJSONArray(upperDevice);
                        AppLogger.Logger.debug("data[0]  " + data.get(0) + "  data[1] " + data.get(1));
                        Intent intent = new Intent(activity, ShieldActivity.class);
                        intent.putExtra("CompanyName", data.get(0).toString());
                        intent.putExtra("CompanyUrl", data.get(1).toString());
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so the block
                        // screen replaces the connect screen and this tap ends without connecting.
                        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                        intent.addFlags(flags);
                        AppLogger.Logger.debug("data intent " + intent);
                        activity.startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                    AppLogger.Logger.error("屏蔽规则解析失败 " + e);
                }

                // A DFU-type entry whose name contains the marker never reaches the normal connect
                // below. It either resumes an unfinished update or shows a failure alert.
                if ("device_fundo_dfu".equals(item.getDeviceType()) && kotlin.text.StringsKt.contains(name, "DfuTarg", false)) {
                    //是否存在上次未更新完成的
                    boolean isSaveDfuMac = PrefsHelper.INSTANCE.getBoolean("kct_device_dfu_state", false);
                    String saveDfuDevice = PrefsHelper.INSTANCE.getString("kct_device_dfu_address", "");
                    // Resuming needs both the saved DFU flag and a MAC address equal to the stored
                    // one.
                    if (isSaveDfuMac && Objects.equals(macAddress, saveDfuDevice)) {

                        Intent intent = new Intent(activity, FirmwareUpdateActivity.class);
                        intent.putExtra("IsUnfinished", true);
                        activity.startActivity(intent);
                        // The connect screen is closed once the update screen has been launched.
                        activity.finish();
                    } else {
                        String unKnowDevice = AppHelpers.getStringResource(OSportApplciation.Companion, R.string.unknow_device, "getContext().resources.getString(id)");
                        activity.showAlert(unKnowDevice, false, R.mipmap.icon_fail, true);
                    }
                    return;
                }
            } else {
                // A device with an empty name skips the block-list and DFU checks and goes
                // straight to the address check below.
                AppLogger.Logger.error("当前连接设备名为空  " + name + " " + item);
            }

            // A device with an address is handed to the shared manager even if its name was empty.
            // Without an address only an error is logged, and the list is left as it was.
            if (!(macAddress == null || macAddress.length() == 0)) {
                String connectingStr = AppHelpers.getStringResource(OSportApplciation.Companion, R.string.device_state_connecting, "getContext().resources.getString(id)");
                activity.showAlert(connectingStr, true, R.mipmap.ic_launcher, false);
                activity.stateHelper.updateState(activity.stateView, connectingStr);

                AppLogger.Logger.debug("发送连接对象" + item + "++" + item.getScanResult().getBleDevice());
                BluetoothConnectionManager.getInstance3().connectBle(item);

                ((RecyclerView) activity._$_findCachedViewById(ViewIds.rv_devices)).setEnabled(false);
                // After the device list view is disabled, the list is narrowed to the chosen entry
                // while the connection runs.
                activity.deviceList.clear();
                activity.deviceList.add(item);
                activity.mDeviceAdapter.setNewData(activity.deviceList);
            } else {
                AppLogger.Logger.error("当前连接设备地址为空  " + name + " " + item);
            }
        }
    }
}
