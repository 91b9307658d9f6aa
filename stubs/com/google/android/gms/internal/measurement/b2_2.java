// Stand-in for a Google measurement internal (obfuscated; not served): the result made from a request.
package com.google.android.gms.internal.measurement;

import core.PendingRequest;

public final class b2_2 {
    public final PendingRequest request;

    public b2_2(PendingRequest request) {
        this.request = request;
    }
}
