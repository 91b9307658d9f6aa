// Stand-in for firebase-messaging's TopicOperation (obfuscated name; not served): an operation (b, "S" subscribe) on a
// topic (c).
package com.google.firebase.messaging;

public final class w_2 {
    public final String b;
    public final String c;

    public w_2(String operation, String topic) {
        b = operation;
        c = topic;
    }
}
