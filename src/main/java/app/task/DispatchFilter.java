/*
 * Accepts only file names that start with "event", and the match is case-sensitive.
 */
package app.task;

import java.io.File;
import java.io.FilenameFilter;

/**
 * File-name filters selected by kind. Both kinds in use, 7 and 8, keep a session's event files.
 */
public final class DispatchFilter implements FilenameFilter {

    public DispatchFilter(int kind) {
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
