// Stand-in for androidx DataStore's final state under another name (internal to datastore-core, not on the class
// path): the store has ended, with the error that ended it.
package download

class DownloadFailure(val error: Throwable)
