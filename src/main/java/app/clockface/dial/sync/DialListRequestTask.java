/*
 * Builds and sends a signed dial-list check request for a given code, and wires its results back
 * to the presenter. The device type picks a protocol id. The local clock, shifted by a stored
 * deviation, gives a timestamp in seconds. That timestamp is combined with the package name and a
 * remote-config seed and checksummed. The request runs on the io scheduler and is observed on the
 * main thread. Success goes to DialListResponseConsumer, errors to DialRequestErrorConsumer and
 * completion to DialRequestCompleteAction. An empty code sends nothing and shows a load error
 * instead.
 */
package app.clockface.dial.sync;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.bean.DeviceInfo;

import app.clockface.actions.DialCheckService;
import app.device.DeviceRepository;
import app.helpers.AppHelpers;
import app.util.AppHelper;
import app.util.AppLogger;
import app.util.NetworkClient;
import app.util.PrefsHelper;
import app.zennovia.cycle.DialView;

public final class DialListRequestTask implements io.reactivex.functions.Action {

	/**
	 * An empty code skips the request entirely and takes the load-error branch at the end of
	 * run().
	 */
	public final String code;
	public final DialListPresenter presenter;
	public final CommonServerParameter parameter;


	public DialListRequestTask(String str, DialListPresenter dialListPresenter, CommonServerParameter commonServerParameter) {
		this.code = str;
		this.presenter = dialListPresenter;
		this.parameter = commonServerParameter;
	}

	@Override
	public final void run() {
		String str = this.code;
		DialListPresenter dialListPresenter = this.presenter;
		CommonServerParameter commonServerParameter = this.parameter;
		AppLogger.Logger logger = AppLogger.Logger;
		logger.info("\u6388\u65f6\u8bf7\u6c42\u6210\u529f   ");
		if (str.length() != 0) {
			DeviceInfo deviceInfo = DeviceRepository.getInstance().getDeviceInfo();
			String deviceType = deviceInfo.getDeviceType();
			// Stays "0" for DEVICE_FUNDO and DEVICE_OPLAYER, and also for a null or unrecognised
			// type, which only log an error.
			String protoId = "0";
			if (deviceType != null) {
				switch (deviceType) {
					case "DEVICE_CRP":
						protoId = ("2");
						break;
					case "DEVICE_FITCLOUD":
						protoId = ("1");
						break;
					case "DEVICE_FUNDO":
					case "DEVICE_OPLAYER":
						break;
					default:
						logger.error("\u672a\u77e5\u8bbe\u5907\u7c7b\u578b");
						break;
				}
			} else {
				logger.error("\u672a\u77e5\u8bbe\u5907\u7c7b\u578b");
			}

			// local clock corrected by the deviation stored after the last server time sync
			long phoneTimestamp = System.currentTimeMillis() / 1000 + PrefsHelper.INSTANCE.getLong("time_deviation_value", 0L);
			AppHelper.Companion companion = AppHelper.Companion;
			OSportApplciation.Companion companion2 = OSportApplciation.Companion;
			// The package name is read again for the request below; the seed comes from remote
			// config under the key crcSeed.
			String packageName = companion.getPackageName2(companion2.getContext());
			String config_crcSeed = AppHelpers.getConfigString(companion2, "crcSeed", "firebaseRemoteConfig.getString(key)");

			// An empty seed is replaced by a fixed literal. For example, with local time 1000500
			// ms and a stored deviation of 5, the timestamp is 1000 + 5 = 1005 seconds, and this
			// string is built from the package name, 1005 and the seed.
			String str2 = AppHelpers.newStringBuilderStringLong(packageName, phoneTimestamp, config_crcSeed.length() == 0 ? "YOUR_CRC_SEED" : config_crcSeed).toString();
			// The value passed to the server as md5 is the crc32Hex of that string, so both the
			// timestamp and the seed must match what is sent.
			String md5 = companion.crc32Hex(str2);
			logger.info(AppHelpers.newBuilderFiveStrings("\u8868\u76d8\u8bf7\u6c42\u53c2\u6570  protoID  ", protoId, " code  ", str,
					"  AccessTimeLimit ").append(phoneTimestamp).append("  md5  ").append(md5).toString());

			// A zero timestamp or an empty checksum only writes a log line; no request is made and
			// the view is not told.
			if (phoneTimestamp != 0L && md5.length() != 0) {
				String config_host = AppHelpers.getConfigString(companion2, "otav2_url", "firebaseRemoteConfig.getString(key)");
				AppHelpers.concatStringsAndCallback("checkClockDial ", config_host, logger);

				// A new Retrofit client is built for each call, using the host read from remote
				// config under otav2_url.
				DialCheckService service = NetworkClient.INSTANCE.createRetrofit(config_host).create(DialCheckService.class);
				// observeOn puts all three callbacks on the Android main thread, so they can
				// update the view directly.
				service.checkClockDial(commonServerParameter.getAndroidId(), commonServerParameter.getPhoneModel(), commonServerParameter.getPhoneOsVersion(), commonServerParameter.getBtAddress2(), commonServerParameter.getBtDevice(), commonServerParameter.getFiId(), commonServerParameter.getLang(), commonServerParameter.getClientType(), companion.getPackageName2(companion2.getContext()), AppHelpers.getContextValueString(companion2, companion), protoId, str, String.valueOf(phoneTimestamp), md5).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(new DialListResponseConsumer(dialListPresenter), new DialRequestErrorConsumer(dialListPresenter), DialRequestCompleteAction.INSTANCE);
			} else {
				logger.info("\u8868\u76d8 \u670d\u52d9\u5668\u53c3\u6578\u62fc\u63a5\u9519\u8bef  ");
			}
		} else {
			logger.error(" code \u7232\u7a7a " + str + "  currManager \u9084\u6c92\u6709\u52a0\u8f09");
			DialView view = dialListPresenter.dialView;
			if (view != null) {
				view.showLoadError();
			}
		}
	}
}
