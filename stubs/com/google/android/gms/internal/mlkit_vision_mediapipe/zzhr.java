package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the native MediaPipe graph: records its calls; the one named by fail throws. */
public class zzhr {
    public final List<String> calls = new ArrayList<>();
    public String fail;

    public Stats zzb() {
        return new Stats();
    }

    public void zzf() throws zzhw {
        call("zzf");
    }

    public void zzm() throws zzhw {
        call("zzm");
    }

    public void zzl() throws zzhw {
        call("zzl");
    }

    void call(String name) throws zzhw {
        calls.add(name);
        if (name.equals(fail)) {
            throw new zzhw();
        }
    }

    /** The graph's calculator stats (none here). */
    public static class Stats {
        public List a() {
            return new ArrayList();
        }
    }
}
