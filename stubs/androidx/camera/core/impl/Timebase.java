// Stand-in for CameraX's timebase of camera timestamps.
package androidx.camera.core.impl;

public enum Timebase {
    UPTIME,
    REALTIME
}
