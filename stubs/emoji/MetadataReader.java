// Stand-in for the emoji metadata reader: reads the table tags of an OpenType font file's buffer.
package emoji;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class MetadataReader {

    private MetadataReader() {
    }

    /**
     * This returns the table tags only, while EmojiCompat's reader returns the emoji metadata list
     * from the meta table.
     */
    public static List<String> read(ByteBuffer buffer) throws IOException {
        ByteBuffer font = buffer.duplicate();
        int version = font.getInt(0);
        if (version != 0x00010000 && version != 0x4F54544F) {
            throw new IOException("Not an OpenType font");
        }
        int count = font.getShort(4) & 0xFFFF;
        List<String> tags = new ArrayList<>();
        byte[] tag = new byte[4];
        for (int i = 0; i < count; i++) {
            font.position(12 + 16 * i);
            font.get(tag);
            tags.add(new String(tag, StandardCharsets.US_ASCII));
        }
        return tags;
    }
}
