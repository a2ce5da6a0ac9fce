// Stand-in for the watch vendor's servers (part of serversim.Server): the OTA server under
// remote config otav2_url, the FITCLOUD dial and custom-dial lists, the sport-push list and the AGPS file.
package serversim;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Routes written from the app's callers:
 * <ul>
 * <li>{@code /otav2/api/v1/user/getTime.php} (FirmwareApi.getServerTime): the machine's clock, {@code {"time": s}};
 * <li>{@code checkUpdate.php} (FirmwareApi.checkUpdate, from BleService's FirmwareUpdateRequest): the newest image
 *     of {@code data/firmware/<adapterID>/<version>.bin} against {@code curVersion}: {@code data.needUpdate} "true"
 *     with its version and address, else "false";
 * <li>{@code checkKey.php} (FirmwareApi.checkKey, KeyCheckClickListener's ServiceTimeConsumer): the tester-key check
 *     always refuses ({@code data.type} "1"; only "0" would be a valid key);
 * <li>{@code returnUpdateState.php} (FirmwareApi.reportUpdateState, FirmwareStatusReporter): the outcome is kept in
 *     {@link #reports};
 * <li>{@code checkClockDial.php} / {@code checkClockDialFixed.php} (DialCheckService, CheckDialFixedApi): the watch
 *     faces of {@code data/dials/<adapterID>/} (or its {@code fixed/}), as the dial consumers read DialBean;
 * <li>{@code /dial/list/}, {@code /dial/custom/}, {@code /dial/customgui/} (DialInfoApi posting to its base URL,
 *     hetangsmart_diallist_url / _dialcustom_url / _dialcustomgui_url): the faces, styles and GUI dials of
 *     {@code data/dials/lcd<lcd>/}, {@code custom/} and {@code customgui/};
 * <li>{@code /sport/list/} (DialInfoApi.fetchSportBinItem): the packages {@code data/sport/<sportUiType>-<name>.bin};
 * <li>{@code /php/agnss.php} (AgpsDownloader, agnss_url or its default host): {@code data/agps/AGPS.bin}.
 * </ul>
 * A face or package is a {@code .bin} file with a {@code .png} preview of the same name; its address is under
 * {@link Server#FILES}.
 */
public final class Vendor {
    /** The update outcomes reported (returnUpdateState.php), oldest first. */
    public static final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

    private Vendor() {
    }

    static Server.Answer answer(Server.Request r) throws java.io.IOException {
        String p = r.path.replaceAll("/+$", "");
        String call = p.substring(p.lastIndexOf('/') + 1);
        switch (call) {
            case "getTime.php":
                return Server.Answer.json(Server.map("time", System.currentTimeMillis() / 1000));
            case "checkUpdate.php":
                return checkUpdate(r.param("adapterID"), r.param("curVersion"));
            case "checkKey.php":
                return Server.Answer.json(Server.map("data", Server.map("type", "1")));
            case "returnUpdateState.php":
                Map<String, String> report = new LinkedHashMap<>();
                for (String key : new String[]{"firmwareId", "curVersion", "targetVersion", "updateState", "time"}) report.put(key, r.param(key));
                reports.add(report);
                return Server.Answer.json(Server.map("status", 0));
            case "checkClockDial.php":
                return dials(new File(Server.data, "dials/" + r.param("adapterID")), r.param("adapterID"));
            case "checkClockDialFixed.php":
                return dials(new File(Server.data, "dials/" + r.param("adapterID") + "/fixed"), r.param("adapterID"));
            case "agnss.php":
                if (!r.param("ast_pos").matches("-?[0-9.]+,-?[0-9.]+")) return Server.Answer.text(400, "ast_pos lon,lat wanted");
                return Server.file(new File(Server.data, "agps/AGPS.bin"));
            default:
                break;
        }
        File lcd = new File(Server.data, "dials/lcd" + r.param("lcd"));
        switch (p) {
            case "/dial/list":
                return list(lcd, "name", "imgUrl");
            case "/dial/custom":
                return list(new File(lcd, "custom"), "styleName", null);
            case "/dial/customgui":
                return list(new File(lcd, "customgui"), "name", null);
            case "/sport/list":
                List<Object> data = new ArrayList<>();
                for (String name : names(new File(Server.data, "sport"))) {
                    String[] typeAndName = name.split("-", 2);
                    data.add(Server.map("sportUiType", Integer.parseInt(typeAndName[0]),
                            "iconUrl", Server.url(new File(Server.data, "sport/" + name + ".png")),
                            "binUrl", Server.url(new File(Server.data, "sport/" + name + ".bin"))));
                }
                return Server.Answer.json(Server.map("errorCode", 0, "data", data));
            default:
                return Server.Answer.text(404, "no route " + r.path);
        }
    }

    /** The newest stored image for this platform, when it is newer than the watch's version. */
    private static Server.Answer checkUpdate(String adapterId, String current) {
        File newest = null;
        File[] images = new File(Server.data, "firmware/" + adapterId).listFiles((d, n) -> !n.startsWith("."));
        for (File f : images != null ? images : new File[0]) {
            if (newest == null || compare(version(f), version(newest)) > 0) newest = f;
        }
        if (newest == null || compare(version(newest), current) <= 0) {
            return Server.Answer.json(Server.map("data", Server.map("needUpdate", "false", "version", current)));
        }
        return Server.Answer.json(Server.map("data", Server.map("needUpdate", "true", "version", version(newest),
                "url", Server.url(newest), "size", newest.length())));
    }

    private static String version(File f) {
        return f.getName().replaceAll("\\.[a-zA-Z]+$", "");
    }

    /** Compares versions number by number ("1.10.0" is newer than "1.9.2"). */
    static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long v = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (u != v) return Long.compare(u, v);
        }
        return 0;
    }

    /** DialBean: status 0 and the faces, each "ID_00" + its 8 hex digits as the consumers cut it. */
    private static Server.Answer dials(File dir, String adapterId) {
        List<Object> data = new ArrayList<>();
        for (String name : names(dir)) {
            String[] idAndName = name.split("-", 2);
            String title = idAndName.length > 1 ? idAndName[1] : name;
            File bin = new File(dir, name + ".bin");
            data.add(Server.map("id", "ID_00" + idAndName[0], "adapterID", adapterId, "dialName", title,
                    "dialSize", String.valueOf(bin.length()), "dialPreviewPath", Server.url(new File(dir, name + ".png")),
                    "filePath", bin.isFile() ? Server.url(bin) : "", "appDescribe", title));
        }
        return Server.Answer.json(Server.map("status", 0, "data", data));
    }

    /** The FITCLOUD lists: errorCode 0 and each bin under the given name key (and its preview). */
    private static Server.Answer list(File dir, String nameKey, String previewKey) {
        List<Object> data = new ArrayList<>();
        for (String name : names(dir)) {
            File bin = new File(dir, name + ".bin");
            Map<String, Object> item = Server.map(nameKey, name, "binUrl", Server.url(bin), "binSize", bin.length());
            if (previewKey != null) item.put(previewKey, Server.url(new File(dir, name + ".png")));
            data.add(item);
        }
        return Server.Answer.json(Server.map("errorCode", 0, "data", data));
    }

    /** The names (without extension) of the .bin and .png files of a folder, sorted. */
    private static List<String> names(File dir) {
        TreeSet<String> names = new TreeSet<>();
        String[] files = dir.list();
        for (String f : files != null ? files : new String[0]) {
            if (f.endsWith(".bin") || f.endsWith(".png")) names.add(f.substring(0, f.length() - 4));
        }
        return new ArrayList<>(names);
    }
}
