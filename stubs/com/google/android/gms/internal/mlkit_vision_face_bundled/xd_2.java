// Stand-in for the emoji metadata loader's callback: b on success, a on failure.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public interface xd_2 {

    void a(Throwable throwable);

    void b(com.google.firebase.messaging.z_2 metadataRepo);
}
