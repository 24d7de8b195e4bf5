// Stand-in for the handheld scanner's android.jb.utils.Tools: tells which charset the scanned bytes
// are in ("UTF-8" or "GBK"), or "default" when neither decodes them cleanly.
package android.jb.utils;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

public class Tools {
    public static String returnType(byte[] data) {
        for (String name : new String[]{"UTF-8", "GBK"}) {
            try {
                Charset.forName(name).newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                        .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(data));
                return name;
            } catch (CharacterCodingException e) {
                // try the next one
            }
        }
        return "default";
    }
}
