/*
 * A shared comparator that sorts objects by the value of p(). Passing any other type throws
 * ClassCastException.
 */
package app.mediapipe;

import com.google.android.gms.internal.mlkit_vision_mediapipe.A0_2;

import java.util.Comparator;

/** Orders graph stats by calculator name. */
public class StatsOrder {
    public static final Comparator<Object> COMPARATOR = Comparator.comparing(s -> ((A0_2) s).p());
}
