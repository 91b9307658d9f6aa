// Stand-in for the JW Player SDK's cast script helper (obfuscated com.jwplayer.a.a_2; not served): the executor it sends through.
package com.jwplayer.a;

public final class a_2 {
    public final Object executor;

    public a_2(Object executor) {
        this.executor = executor;
    }
}
