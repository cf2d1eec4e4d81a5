package com.google.android.gms.internal.mlkit_vision_mediapipe;

/** Stand-in for one calculator's MediaPipe stats: a name and empty timings. */
public class A0_2 {
    public Timing o() {
        return new Timing();
    }

    public String p() {
        return "";
    }

    public static class Timing {
        public int n() {
            return 0;
        }

        public long o() {
            return 0L;
        }

        public long p() {
            return 0L;
        }

        public long q() {
            return 0L;
        }
    }
}
