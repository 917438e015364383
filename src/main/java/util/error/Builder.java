/*
 * Single-method contract that turns an error code, a level and a context map into a BuildResult,
 * or throws ProcessException.
 */
package util.error;

import java.util.EnumMap;

import result.BuildResult;

public interface Builder {

    BuildResult build(
            String errorCode,
            int level,
            EnumMap context) throws ProcessException;
}
