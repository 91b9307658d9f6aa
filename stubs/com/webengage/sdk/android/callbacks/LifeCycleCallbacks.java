// Stand-in for the WebEngage SDK's lifecycle callbacks contract (not served).
package com.webengage.sdk.android.callbacks;

public interface LifeCycleCallbacks {
}
