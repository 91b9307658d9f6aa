package events

/** A live-data observer given as a function of the new value (ObserverWrapper kind 3). */
interface LiveDataObserver : (Any?) -> Unit
