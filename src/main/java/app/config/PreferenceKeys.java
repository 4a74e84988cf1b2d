package app.config;

import app.util.AppContext;
import app.util.ByteStringDecoder;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;

public class PreferenceKeys {
    public static final String encodedA = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedB = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedC = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedD = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedE = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedF = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedG = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedH = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedI = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedJ = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedK = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedL = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedM = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedN = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedO = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedP = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedQ = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedR = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedS = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedT = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedU = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedV = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedW = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedX = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedY = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedZ = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedAa = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedBb = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String placeholderC = "";
    public static final String placeholderD = "";
    public static final String placeholderE = "";
    public static final String placeholderF = "";
    public static final String placeholderG = "";
    public static final String placeholderH = "";
    public static final String placeholderI = "";
    public static final String placeholderJ = "";
    public static final String midKey = "mid";
    public static final String mtypeKey = "mtype";

    public static String getPreferredKey() {
        if (DefaultPrefs.getBoolean2(AppContext.getContext(), EncodedStringTable.encodedO, false)) {
            return encodedR;
        }
        return encodedQ;
    }
}
