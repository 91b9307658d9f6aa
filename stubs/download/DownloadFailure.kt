// Stand-in for the player SDK's download state "failed" (not served): carries the error that ended the download.
package download

class DownloadFailure(val error: Throwable)
