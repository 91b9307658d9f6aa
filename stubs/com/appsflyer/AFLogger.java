// Stand-in for the AppsFlyer SDK's logger (not served): runs a posted log action with the SDK's log tag.
package com.appsflyer;

import kotlin.jvm.functions.Function1;

public final class AFLogger {
    private AFLogger() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(Function1 action) {
        action.invoke("AppsFlyer");
    }
}
