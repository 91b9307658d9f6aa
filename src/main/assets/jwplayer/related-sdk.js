// Stand-in for the JW web player's related-items plugin (not served): the plugin constructor the page registers.
function RelatedPluginSDK(player) {
    this.player = player;
}
