package app.pose;

/** A detector's timing stats, logged when it is released. */
public class TimingStats {
}
