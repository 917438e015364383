// Stand-in for the player's audio session state: the session id (f) and the playback handler (c).
package com.google.android.material.datepicker;

public class d_2 {

    public int f;
    public Object c;

    public d_2(Object c) {
        this.c = c;
    }
}
