/*
 * Stores the prefab dial previews from a server reply. It makes sure the DialDesign folder under
 * the app files directory exists and converts each entry to a PrefabDialBean with a decoded id and
 * an empty file path. It then replaces every stored PrefabDialBean in Realm and passes the list to
 * the presenter's view. Unlike MassiveDialConsumer, it does not check the reply status.
 */
package app.clockdial.sync;

import com.dradanor.orunningplus.bean.DialBean;
import com.dradanor.orunningplus.bean.PrefabDialBean;
import com.vicpin.krealmextensions.RealmConfigStore;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.constants.AppConfig;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.FileUtils;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class PrefabDialPreviewConsumer implements Consumer {
    public final DialSelectPresenterImpl presenter;

    public PrefabDialPreviewConsumer(DialSelectPresenterImpl dialSelectPresenterImpl) {
        this.presenter = dialSelectPresenterImpl;
    }

    @Override
    public final void accept(Object obj) throws IOException {
        DialSelectPresenterImpl presenter = this.presenter;
        DialBean bean = (DialBean) obj;
        AppLogger.Logger.d("\u8bf7\u6c42\u8868\u76d8\u9884\u89c8\u56fe\u8fd4\u56de\u7684\u6570\u636e\uff1a" + bean);
        Iterable data = bean.getData();
        StringBuilder builder = new StringBuilder();
        String dialDesignDir = AppHelpers.appendTwoStringsAndGet(builder.append(AppConfig.Companion.getFilesDir().getAbsolutePath()), File.separator, "DialDesign");
        if (!FileUtils.INSTANCE.isExistingDir(dialDesignDir)) {
            // mkdirs also creates any missing parent folders.
            new File(dialDesignDir).mkdirs();
        }
        ArrayList list = null;
        if (data != null) {
            list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
            for (DialBean.DataBean dataBean : (Iterable<DialBean.DataBean>) data) {
                String id = dataBean.getId();
                List parts;
                if (id != null) {
                    parts = kotlin.text.StringsKt.split(id, new String[]{"ID_"}, false, 0);
                } else {
                    parts = null;
                }
                String suffix;
                String hex;
                // Ids without "ID_" split into a single part and yield no hex, and the size check
                // guards the get(1) that would otherwise fail.
                if (parts != null && parts.size() > 1 && (suffix = (String) parts.get(1)) != null) {
                    // The id layout matches MassiveDialConsumer: characters 2 to 9 of the text
                    // after "ID_" are read as hex, so that text needs at least 10 characters.
                    // Example: "ID_0x000000FF" gives "000000FF", which is 255.
                    hex = suffix.substring(2, 10);
                } else {
                    hex = null;
                }
                Long dialId;
                if (hex != null) {
                    // checkRadix throws for a radix outside 2 to 36, so 16 always passes.
                    kotlin.text.CharsKt.checkRadix(16);
                    dialId = Long.parseLong(hex, 16);
                } else {
                    dialId = null;
                }
                PrefabDialBean prefabDial;
                // String.valueOf on a null dialId stores the string "null" as the id, and the file
                // path is left empty.
                prefabDial = new PrefabDialBean(String.valueOf(dialId), dataBean.getAdapterID(), dataBean.getDialName(),
                        dataBean.getDialSize(), dataBean.getDialPreviewPath(), "", dataBean.getAppDescribe());
                list.add(prefabDial);
            }
        }
        AppLogger.Logger.d("\u8f6c\u6362\u672c\u5730\u6570\u636e  " + list);
        // Clears all stored prefab dials first, so an empty or missing data list leaves the table
        // empty.
        RealmExtensionsKt.deleteAll(new PrefabDialBean());
        if (list != null && list.size() > 0) {
            RealmConfiguration configuration = RealmConfigStore.fetchConfiguration(PrefabDialBean.class);
            Realm realm;
            if (configuration != null) {
                realm = AppHelpers.queryRealmList(configuration, "receiver$0", configuration, "Realm.getInstance(this)");
            } else {
                realm = Realm.getDefaultInstance();
            }
            RealmExtensionsKt.transaction(realm, new SaveAllRealmBlockAlt(list));
        }
        // Passes null to the view when the reply had no data.
        presenter.view.setPrefabDialList(list);
    }
}
