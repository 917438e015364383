// Stand-in for the emoji metadata repository: the typeface and the metadata read from its font file.
package emoji;

import android.graphics.Typeface;
import java.util.List;

public class MetadataRepo {

    public final Typeface typeface;
    public final List<String> metadata;

    public MetadataRepo(Typeface typeface, List<String> metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
