// Stand-in for the emoji metadata repository: the typeface and the metadata read from its font file.
package com.google.firebase.messaging;

import android.graphics.Typeface;
import java.util.List;

public class z_2 {

    public final Typeface typeface;
    public final List<String> metadata;

    public z_2(Typeface typeface, List<String> metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
