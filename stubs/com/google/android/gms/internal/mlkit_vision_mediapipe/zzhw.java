package com.google.android.gms.internal.mlkit_vision_mediapipe;

/** Stand-in for the MediaPipe error of a graph call. */
public class zzhw extends Exception {
}
