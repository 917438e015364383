// Stand-in for the outside comparators selected by kind: 26 (report files) and 27 (event files) order files by name.
package compare;

import java.io.File;
import java.util.Comparator;

public final class DispatchComparator implements Comparator<File> {

    public DispatchComparator(int kind) {
    }

    @Override
    public int compare(File a, File b) {
        return a.getName().compareTo(b.getName());
    }
}
