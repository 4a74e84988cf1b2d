/*
 * Loads a per-language string table from a JSON file stored under the download directory, in a
 * folder named after the app's version code, and answers key lookups from it. getInstance creates
 * the single instance and loads the file at once. getValue reloads on demand while config is still
 * null, and falls back to a decoded default when a key is missing or empty. xorDecode rebuilds the
 * literal strings used for path suffixes, keys and defaults. clearOldFiles removes the folder left
 * by the previous version code.
 */
package app.util;

import android.text.TextUtils;

import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.LanguageStringResponse;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class AppConfig {
    /**
     * Assigned once inside getInstance under the class lock; the outer null check reads it without
     * the lock.
     */
    public static AppConfig instance;
    /**
     * Null until loadConfig parses the file successfully; a failed read or parse leaves the
     * earlier value in place.
     */
    public LanguageStringResponse config;

    /**
     * Joins the prefix stored in default preferences, the index and a decoded suffix, so a prefix
     * "/p/" with i = 3 gives "/p/3" followed by the suffix; with no stored prefix the result
     * starts directly with the index.
     */
    public static String getFilePathForIndex(int i) {
        String path = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.encodedUpperH0, "");
        StringBuilder filePathBuilder = new StringBuilder();
        filePathBuilder
                .append(path)
                .append(i)
                .append(xorDecode(new byte[]{}, new byte[]{}))
        ;
        return filePathBuilder.toString();
    }

    /**
     * Same layout as getFilePathForIndex, with a string id in place of the numeric index.
     */
    public static String getFilePath(String id) {
        String path = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.encodedUpperH0, "");
        StringBuilder filePathBuilder = new StringBuilder();
        filePathBuilder
                .append(path)
                .append(id)
                .append(xorDecode(new byte[]{}, new byte[]{}))
        ;
        return filePathBuilder.toString();
    }

    /**
     * Each byte is XORed with the key byte at keyIndex, and the key restarts from its first byte
     * when it runs out: a 3-byte key over 5 bytes uses key[0], key[1], key[2], key[0], key[1]. The
     * result bytes are read as UTF-8.
     */
    public static String xorDecode(byte[] encoded, byte[] key) {
        if (key.length == 0) {
            return ""; // a text whose key is not in the source decodes to nothing, as an empty one does
        }
        int keyIndex = 0;
        for (int index = 0; index < encoded.length; index++) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            // Writes back into the caller's array, so the input array holds the decoded bytes
            // afterwards, and decoding the same array a second time XORs it back.
            encoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
            keyIndex++;
        }
        return new String(encoded, StandardCharsets.UTF_8);
    }

    /**
     * The first caller pays for the file read, because loadConfig runs inside the lock right after
     * construction; if that load fails, getValue retries it later.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                    instance.loadConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Builds root/(versionCode - 1)/, so version 42 deletes root/41/; only the directly previous
     * version's folder is removed. The work is handed to Threads.runBackground, so the caller does
     * not wait for the deletion.
     */
    public void clearOldFiles() {
        Threads.runBackground(new Runnable() {
            @Override
            public void run() {
                String root = StorageHelper.getDefaultDownloadPath();
                StringBuilder prevDirBuilder = new StringBuilder();
                prevDirBuilder
                        .append(root)
                        .append(File.separator)
                        .append(DeviceInfo2.getVersionCode(AppContext.getContext()) - 1)
                        .append(File.separator)
                ;
                FileUtils.deletePath(new File(prevDirBuilder.toString()).getAbsolutePath());
            }
        });
    }

    /**
     * The key is a decoded prefix followed by the index, looked up through getValue with its
     * fallbacks.
     */
    public String getValueByIndex(int i) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder
                .append(xorDecode(new byte[]{}, new byte[]{}))
                .append(i)
        ;
        return getValue(keyBuilder.toString());
    }

    /**
     * Looks the key up in config.data.android. A missing or empty value yields the decoded
     * default. While config is null, every call rereads the file through loadConfig before trying
     * again, and returns the default if it is still null.
     */
    public String getValue(String key) {
        if (config != null) {
            String value = config.data.android.get(key);
            if (TextUtils.isEmpty(value)) {
                return xorDecode(new byte[]{}, new byte[]{});
            }
            return value;
        }
        loadConfig();
        if (config != null) {
            String value = config.data.android.get(key);
            if (TextUtils.isEmpty(value)) {
                return xorDecode(new byte[]{}, new byte[]{});
            }
            return value;
        }
        return xorDecode(new byte[]{}, new byte[]{});
    }

    /**
     * The file path is root/versionCode/ followed by the file name versionCode + language +
     * decoded suffix; for version 42 and language "en" that is root/42/42en plus the suffix. Any
     * exception is swallowed, so config keeps its previous value.
     */
    public void loadConfig() {
        try {
            String root = StorageHelper.getDefaultDownloadPath();
            StringBuilder dirNameBuilder = new StringBuilder();
            dirNameBuilder
                    .append(root)
                    .append(File.separator)
                    .append(DeviceInfo2.getVersionCode(AppContext.getContext()))
                    .append(File.separator)
            ;
            StringBuilder fileNameBuilder = new StringBuilder();
            fileNameBuilder
                    .append(DeviceInfo2.getVersionCode(AppContext.getContext()))
                    .append(AppUtils.getLanguage3())
                    .append(xorDecode(new byte[]{}, new byte[]{}))
            ;
            String content = FileUtils.readFileText(new File(dirNameBuilder.toString() + fileNameBuilder.toString()));
            config = JsonUtils.fromJson2(content, LanguageStringResponse.class);
        } catch (Exception e) {}
    }

    /**
     * Returns its argument unchanged.
     */
    public static String identity(String value) {
        return value;
    }
}
