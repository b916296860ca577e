/*
 * Wraps the app's default SharedPreferences in one shared instance. Each setter writes a single
 * key with apply(), which saves in the background, and each getter reads that key with its own
 * default. Read articles are kept as one Gson JSON list: getReadArticles loads it,
 * updateArticleDate and addReadArticle change the caller's list and write all of it back, and
 * removeExpiredArticles drops old entries. An install identifier is created once and then reused.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.text.DateChecker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import press.laurier.app.list.model.ReadArticle;

/**
 * SharedPreferences holds the settings.
 */
public class AppPreferences {

    private static AppPreferences instance;
    private final SharedPreferences prefs;
    /**
     * Stamps read-article dates and is also passed to DateChecker in removeExpiredArticles.
     * Changing the pattern would leave entries written earlier in a different format from the one
     * used to check them.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);

    private AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Synchronized so that two first calls at once still create only one instance. The context is
     * used only on the first call, and later calls ignore it.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void setQwnText(String qwn) {
        prefs.edit().putString("QwnKFYD47CYW4WnC", qwn).apply();
    }

    public String getQwnText() {
        // Defaults to null, unlike most string getters here, which default to the empty string. A
        // caller can therefore tell a key that was never set from one set to empty.
        return prefs.getString("QwnKFYD47CYW4WnC", null);
    }

    public void setLjrText(String ljr) {
        prefs.edit().putString("LJr4Rf8Q3eQ5KUPa", ljr).apply();
    }

    public String getLjrText() {
        return prefs.getString("LJr4Rf8Q3eQ5KUPa", "");
    }

    public void clearLjrText() {
        prefs.edit().remove("LJr4Rf8Q3eQ5KUPa").apply();
    }

    public void setMn2Int(int mn2) {
        prefs.edit().putInt("4MN2K8Wy8xSeP8PL", mn2).apply();
    }

    public int getMn2Int() {
        // Defaults to 1, while the other int getters default to 0.
        return prefs.getInt("4MN2K8Wy8xSeP8PL", 1);
    }

    public void setBdnInt(int bdn) {
        prefs.edit().putInt("bdnYQbUAgTwzSRxj", bdn).apply();
    }

    public int getBdnInt() {
        return prefs.getInt("bdnYQbUAgTwzSRxj", 0);
    }

    public void setNexInt(int nex) {
        prefs.edit().putInt("nexzsgY2z9s9RcuZ", nex).apply();
    }

    public int getNexInt() {
        return prefs.getInt("nexzsgY2z9s9RcuZ", 0);
    }

    public void setPckText(String pck) {
        prefs.edit().putString("pCk7Vep2cMrT7D78", pck).apply();
    }

    public String getPckText() {
        return prefs.getString("pCk7Vep2cMrT7D78", "");
    }

    public void set26Text(String text) {
        prefs.edit().putString("26wjcb49gmg98u6e", text).apply();
    }

    public String get26Text() {
        // The default is a fixed timestamp in dateFormat's pattern, not an empty string. A caller
        // that parses the result therefore gets a valid date before anything is stored.
        return prefs.getString("26wjcb49gmg98u6e", "2000-01-01 00:00:00");
    }

    public void clear26Text() {
        prefs.edit().remove("26wjcb49gmg98u6e").apply();
    }

    public void setMxLong(Long mx) {
        prefs.edit().putLong("8mXL9NE9dUfFwGie", mx).apply();
    }

    public long getMxLong() {
        return prefs.getLong("8mXL9NE9dUfFwGie", 0);
    }

    public void setXexText(String xex) {
        prefs.edit().putString("XexbimNtpXPYRDDR", xex).apply();
    }

    public String getXexText() {
        return prefs.getString("XexbimNtpXPYRDDR", "");
    }

    public void set78Long(Long long78) {
        prefs.edit().putLong("78ccLyTUWytzsnFj", long78).apply();
    }

    public long get78Long() {
        return prefs.getLong("78ccLyTUWytzsnFj", 0);
    }

    public void setAesInt(int aes) {
        prefs.edit().putInt("aESNDXQNcUFKGQcC", aes).apply();
    }

    public int getAesInt() {
        return prefs.getInt("aESNDXQNcUFKGQcC", 0);
    }

    public void setPdText(String pd) {
        prefs.edit().putString("pd35i5ryhi6drrm2", pd).apply();
    }

    public String getPdText() {
        return prefs.getString("pd35i5ryhi6drrm2", "");
    }

    public void clearPdText() {
        prefs.edit().remove("pd35i5ryhi6drrm2").apply();
    }

    public void setNvhInt(int nvh) {
        prefs.edit().putInt("nVHPySSmPE3Dy8Ap", nvh).apply();
    }

    public int getNvhInt() {
        return prefs.getInt("nVHPySSmPE3Dy8Ap", 0);
    }

    public void clearNvhInt() {
        prefs.edit().remove("nVHPySSmPE3Dy8Ap").apply();
    }

    public void setNormalPushEnabled(boolean enabled) {
        prefs.edit().putBoolean("Y35WdCGhNfSiNmXa", enabled).apply();
    }

    public boolean isNormalPushEnabled() {
        // This flag and the member flag below both read true until set. syncPushSettings
        // subscribes to topics based on them.
        return prefs.getBoolean("Y35WdCGhNfSiNmXa", true);
    }

    public void setMemberPushEnabled(boolean enabled) {
        prefs.edit().putBoolean("Gz98t7dGNyxLQ4XN", enabled).apply();
    }

    public boolean isMemberPushEnabled() {
        return prefs.getBoolean("Gz98t7dGNyxLQ4XN", true);
    }

    /**
     * Replaces the whole stored list, so always pass the complete list, not only new entries.
     */
    public void saveReadArticles(List<ReadArticle> readArticles) {
        Gson gson = new Gson();
        String json = gson.toJson(readArticles);
        prefs.edit().putString("KEY_READ_ARTICLES", json).apply();
    }

    public void setAumText(String aum) {
        prefs.edit().putString("aumL62AufjZGyRcj", aum).apply();
    }

    public String getAumText() {
        return prefs.getString("aumL62AufjZGyRcj", "");
    }

    public void clearAumText() {
        prefs.edit().remove("aumL62AufjZGyRcj").apply();
    }

    public void setKtsText(String kts) {
        prefs.edit().putString("kTSUArhxrGpmRUgc", kts).apply();
    }

    public String getKtsText() {
        return prefs.getString("kTSUArhxrGpmRUgc", "");
    }

    public void clearKtsText() {
        prefs.edit().remove("kTSUArhxrGpmRUgc").apply();
    }

    /**
     * Every entry whose news code matches, duplicates included, gets the current time, and the
     * caller's list is changed in place. The list is saved only if something matched, so an
     * unknown id writes nothing.
     */
    public void updateArticleDate(String articleId, List<ReadArticle> readArticles) {
        boolean updated = false;
        for (ReadArticle readArticle : readArticles) {
            if (readArticle.getNewsCode().equals(articleId)) {
                readArticle.setDate(dateFormat.format(new Date()));
                updated = true;
            }
        }
        if (updated) {
            saveReadArticles(readArticles);
        }
    }

    public List<ReadArticle> getReadArticles() {
        String json = prefs.getString("KEY_READ_ARTICLES", "");
        Gson gson = new Gson();
        Type type = new TypeToken<List<ReadArticle>>() {}.getType();
        // Gson returns null for an empty string, such as the default for a missing key. That null
        // becomes an empty mutable list, so callers never receive null.
        List<ReadArticle> result = gson.fromJson(json, type);
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    public void addReadArticle(String articleId, List<ReadArticle> readArticles) {
        // Appends without checking for an entry with the same id. Use containsArticle to test
        // first if repeats are unwanted.
        readArticles.add(new ReadArticle(articleId, dateFormat.format(new Date())));
        saveReadArticles(readArticles);
    }

    public void removeExpiredArticles() {
        // Loads fresh from storage rather than taking a caller's list, so a list already held by a
        // caller still shows the removed entries.
        List<ReadArticle> readArticles = getReadArticles();
        boolean removed = false;
        for (Iterator<ReadArticle> it = readArticles.iterator(); it.hasNext(); ) {
            ReadArticle readArticle = it.next();
            if (DateChecker.isOlderThan30Days(readArticle.getDate(), dateFormat)) {
                it.remove();
                removed = true;
            }
        }
        if (removed) {
            saveReadArticles(readArticles);
        }
    }

    public boolean containsArticle(String articleId, List<ReadArticle> readArticles) {
        for (ReadArticle readArticle : readArticles) {
            // Linear scan that calls equals on each stored news code. The first match returns
            // true.
            if (readArticle.getNewsCode().equals(articleId)) {
                return true;
            }
        }
        return false;
    }

    public String getOrCreateInstallId() {
        // A null read means no id was made yet. A random UUID is then stored, and every later call
        // returns that same value.
        String installId = prefs.getString("fKy4DPQYn7GNyHMU", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            prefs.edit().putString("fKy4DPQYn7GNyHMU", installId).apply();
        }
        return installId;
    }

    public boolean isMember() {
        // True only when the stored int is exactly 1. The default 0, or a value cleared by
        // clearNvhInt, gives false.
        return getNvhInt() == 1;
    }
}
