/*
 * Handles a successful dial-list response. A non-zero status throws, and RxJava's lambda
 * subscriber hands that throw to the error consumer. Otherwise it records the sync time and maps
 * each server item to a LocalDialBean with a numeric dial id. It then replaces every stored
 * LocalDialBean in Realm with the new list and passes the list, possibly null, to the view.
 */
package app.clockface.dial.sync;

import com.dradanor.orunningplus.bean.DialBean;
import com.dradanor.orunningplus.bean.LocalDialBean;
import com.vicpin.krealmextensions.RealmConfigStore;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;
import app.zennovia.cycle.DialView;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class DialListResponseConsumer implements io.reactivex.functions.Consumer {
	public final DialListPresenter presenter;

	public DialListResponseConsumer(DialListPresenter dialListPresenter) {
		this.presenter = dialListPresenter;
	}

	@Override
	public final void accept(Object obj) {
		DialListPresenter presenter = this.presenter;
		DialBean bean = (DialBean) obj;
		AppLogger.Logger.info("\u670d\u52d9\u5668\u8fd4\u56de\u6b63\u5e38  " + bean);
		if (bean.getStatus() != 0) {
			throw new IllegalStateException(("\u8868\u76d8\u8bf7\u6c42\u5931\u8d25 " + bean + " ").toString());
		}
		Iterable data = bean.getData();
		long syncTime = System.currentTimeMillis() / 1000;
		// Saved in seconds as soon as the status is 0, even when the response carries no data.
		PrefsHelper.INSTANCE.putValue("DIAL_SYNC_TIME", syncTime);
		ArrayList list = null;
		if (data != null) {
			// The initial capacity is the collection's size, or 10 if data is not a Collection.
			list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
			for (DialBean.DataBean item : (Iterable<DialBean.DataBean>) data) {
				String id = item.getId();
				String dialId;
				// ids prefixed with "ID_" carry the dial number as hex digits
				if (id != null && kotlin.text.StringsKt.contains(id, "ID_", false)) {
					String fullId = item.getId();
					List parts;
					if (fullId != null) {
						// Example: id "ID_0x0000001F" splits into ["", "0x0000001F"]; the tail
						// must have at least ten characters.
						parts = kotlin.text.StringsKt.split(fullId, new String[]{"ID_"}, false, 0);
					} else {
						parts = null;
					}
					String tail;
					String hex;
					if (parts != null && (tail = (String) parts.get(1)) != null) {
						// Drops the first two characters of the tail and keeps the next eight as
						// hex, so "0000001F" parses to 31 and the dial id becomes "31".
						hex = tail.substring(2, 10);
					} else {
						hex = null;
					}
					dialId = String.valueOf(Long.parseLong(hex, 16));
				} else {
					// Ids without the prefix are kept as they are; a null id becomes the string
					// "null" through String.valueOf.
					dialId = String.valueOf(item.getId());
				}
				list.add(new LocalDialBean(dialId, item.getAdapterID(), item.getDialName(), item.getDialSize(),
						item.getDialPreviewPath(), item.getFilePath(), item.getAppDescribe()));
			}
		}
		AppLogger.Logger.info("\u8f6c\u6362\u672c\u5730\u6570\u636e  " + list);
		// The old rows are always cleared first, so a null or empty response leaves no stored
		// dials.
		RealmExtensionsKt.deleteAll(new LocalDialBean());
		if (list != null && list.size() > 0) {
			RealmConfiguration configuration = RealmConfigStore.fetchConfiguration(LocalDialBean.class);
			Realm realm;
			// Uses the Realm configuration registered for LocalDialBean if there is one, otherwise
			// the default Realm.
			if (configuration != null) {
				realm = AppHelpers.queryRealmList(configuration, "receiver$0", configuration, "Realm.getInstance(this)");
			} else {
				realm = Realm.getDefaultInstance();
			}
			RealmExtensionsKt.transaction(realm, new RealmSaveAllAction(list));
		}
		DialView view = presenter.dialView;
		if (view != null) {
			// list is null when the response had no data field.
			view.showDialList(list);
		}
	}
}
