// Stand-in for a Firebase Cloud Messaging helper (obfuscated; firebase-messaging is not on the class path): a kind and a flag.
package com.google.firebase.messaging;

public final class s_2 {
    public final int kind;
    public final boolean flag;

    public s_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
