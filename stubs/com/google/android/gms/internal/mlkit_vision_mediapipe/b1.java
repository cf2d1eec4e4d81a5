package com.google.android.gms.internal.mlkit_vision_mediapipe;

/** Stand-in for a MediaPipe logging hook; does nothing. */
public class b1 {
    public static void a() {
    }
}
