// Stand-in for the JW Player SDK's page event handler group (obfuscated; not served, and not Firebase code despite
// the package): the channel handlers (b the error reporter, c the controls binder, d the listener binder) and the
// player components. Also a Firebase Cloud Messaging helper of the same obfuscated name: a kind and a flag.
package com.google.firebase.messaging;

import java.util.ArrayList;

public final class s_2 {
    public Object[] handlers;
    public Object b;
    public Object c;
    public Object d;
    public ArrayList components;
    /** Its Firebase Cloud Messaging use: a kind and a flag. */
    public int kind;
    public boolean flag;

    public s_2(Object advertising, Object playlist, Object errors, Object audio, Object buffer, Object captions, Object controls,
               Object controlsBinder, Object listenerBinder, Object thread, Object pip, Object seek, Object viewability,
               Object volume, Object general, Object resize, Object cast, ArrayList components) {
        this.handlers = new Object[]{advertising, playlist, errors, audio, buffer, captions, controls, controlsBinder,
                listenerBinder, thread, pip, seek, viewability, volume, general, resize, cast};
        this.b = errors;
        this.c = controlsBinder;
        this.d = listenerBinder;
        this.components = components;
    }

    public s_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
