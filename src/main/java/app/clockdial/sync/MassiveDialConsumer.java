/*
 * Saves the server's full dial list. It checks the status, records the sync time, and turns each
 * entry into a LocalDialBean with a normalised id. It then replaces all stored LocalDialBean rows
 * in Realm and hands the list to the presenter's view.
 */
package app.clockdial.sync;

import com.dradanor.orunningplus.bean.DialBean;
import com.dradanor.orunningplus.bean.LocalDialBean;
import com.vicpin.krealmextensions.RealmConfigStore;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class MassiveDialConsumer implements Consumer {
    public final DialSelectPresenterImpl presenter;

    public MassiveDialConsumer(DialSelectPresenterImpl dialSelectPresenterImpl) {
        this.presenter = dialSelectPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        DialSelectPresenterImpl presenter = this.presenter;
        DialBean bean = (DialBean) obj;
        AppLogger.Logger logger = AppLogger.Logger;
        logger.d("\u670d\u52d9\u5668\u8fd4\u56de\u6b63\u5e38  " + bean);
        // A nonzero status throws before anything is saved, so the sync time, stored rows and view
        // stay as they were.
        if (bean.getStatus() != 0) {
            throw new IllegalStateException(("\u8868\u76d8\u8bf7\u6c42\u5931\u8d25 " + bean + " ").toString());
        }
        Iterable data = bean.getData();
        long now = System.currentTimeMillis() / 1000;
        // The sync time, in epoch seconds, is written before the entries are converted, so a later
        // parse failure still leaves it updated.
        PrefsHelper.INSTANCE.putValue("DIAL_SYNC_TIME", now);
        logger.d("saveMassiveDial " + data);
        ArrayList list = null;
        if (data != null) {
            list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
            for (DialBean.DataBean dataBean : (Iterable<DialBean.DataBean>) data) {
                String id = dataBean.getId();
                String dialId;
                // Ids containing "ID_" are decoded from hex. Other ids are kept as given, and a
                // null id becomes the string "null".
                if (id != null && kotlin.text.StringsKt.contains(id, "ID_", false)) {
                    String fullId = dataBean.getId();
                    List parts;
                    if (fullId != null) {
                        parts = kotlin.text.StringsKt.split(fullId, new String[]{"ID_"}, false, 0);
                    } else {
                        parts = null;
                    }
                    String suffix;
                    String hex;
                    if (parts != null && (suffix = (String) parts.get(1)) != null) {
                        // The text after "ID_" must be at least 10 characters long, and characters
                        // 2 to 9 are read as hex. Example: "ID_0x0000001F" splits into "" and
                        // "0x0000001F", which gives "0000001F", so the id becomes "31".
                        hex = suffix.substring(2, 10);
                    } else {
                        hex = null;
                    }
                    dialId = String.valueOf(Long.parseLong(hex, 16));
                } else {
                    dialId = String.valueOf(dataBean.getId());
                }
                list.add(new LocalDialBean(dialId, dataBean.getAdapterID(), dataBean.getDialName(), dataBean.getDialSize(),
                        dataBean.getDialPreviewPath(), dataBean.getFilePath(), dataBean.getAppDescribe()));
            }
        }
        // Old rows are deleted even when the new list is empty or null, so an empty reply clears
        // the stored dials.
        RealmExtensionsKt.deleteAll(new LocalDialBean());
        if (list != null && list.size() > 0) {
            RealmConfiguration configuration = RealmConfigStore.fetchConfiguration(LocalDialBean.class);
            Realm realm;
            if (configuration != null) {
                // Uses the Realm for the configuration registered for LocalDialBean when there is
                // one, otherwise the default Realm.
                realm = AppHelpers.queryRealmList(configuration, "receiver$0", configuration, "Realm.getInstance(this)");
            } else {
                realm = Realm.getDefaultInstance();
            }
            RealmExtensionsKt.transaction(realm, new SaveAllRealmBlock(list));
        }
        // The view receives null when the reply had no data.
        presenter.view.setMassiveDialList(list);
    }
}
