// Stand-in for androidx.activity's report-fully-drawn executor (ComponentActivity.ReportFullyDrawnExecutorApi16Impl,
// private in the served library): the runnable waiting to run once.
package activity;

public class PendingRunnableHolder {
    public Runnable pendingRunnable;
}
