// Stand-in for the JW Player SDK's player-attach listener (not served): a marker for what is joined to each new native
// player.
package controller;

public interface PlayerAttachListener {
}
