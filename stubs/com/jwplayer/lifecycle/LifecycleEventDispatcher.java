// Stand-in for the JW Player SDK's host-lifecycle dispatcher (not served): follows an androidx Lifecycle and calls the
// observers registered for each event through their observer or listener interface.
package com.jwplayer.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import lifecycle.DestroyListener;
import lifecycle.DestroyObserver;
import lifecycle.LifecycleEvent;
import lifecycle.PauseListener;
import lifecycle.PauseObserver;
import lifecycle.ResumeListener;
import lifecycle.ResumeObserver;

public class LifecycleEventDispatcher implements LifecycleEventObserver {
    public final Lifecycle lifecycle;
    public final Map<LifecycleEvent, CopyOnWriteArraySet<Object>> observers = new EnumMap<>(LifecycleEvent.class);

    public LifecycleEventDispatcher(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public synchronized void addObserver(LifecycleEvent event, Object observer) {
        CopyOnWriteArraySet<Object> set = observers.get(event);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            observers.put(event, set);
        }
        set.add(observer);
    }

    public synchronized void removeObserver(LifecycleEvent event, Object observer) {
        CopyOnWriteArraySet<Object> set = observers.get(event);
        if (set != null) {
            set.remove(observer);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleEvent type;
        try {
            type = LifecycleEvent.valueOf(event.name());
        } catch (IllegalArgumentException e) {
            return;
        }
        CopyOnWriteArraySet<Object> set;
        synchronized (this) {
            set = observers.get(type);
        }
        if (set == null) {
            return;
        }
        for (Object observer : set) {
            if (type == LifecycleEvent.ON_RESUME) {
                if (observer instanceof ResumeObserver) ((ResumeObserver) observer).onHostResume();
                if (observer instanceof ResumeListener) ((ResumeListener) observer).onResume();
            } else if (type == LifecycleEvent.ON_PAUSE) {
                if (observer instanceof PauseObserver) ((PauseObserver) observer).onHostPause();
                if (observer instanceof PauseListener) ((PauseListener) observer).onPause();
            } else if (type == LifecycleEvent.ON_DESTROY) {
                if (observer instanceof DestroyObserver) ((DestroyObserver) observer).onHostDestroy();
                if (observer instanceof DestroyListener) ((DestroyListener) observer).onDestroy();
            }
        }
    }
}
