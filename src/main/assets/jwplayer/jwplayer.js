// Stand-in for the JW web player renderer (not served). It gives the engine's own code what it calls on the page
// (jwplayer(id), its events and plugins, jwplayer.utils.key, jwplayer.version) and reports setup back to the
// engine through the GeneralEventHandler interface: "ready" on success, "setupError" otherwise.
// The licence check stays in force: this page decodes no key, so no licence edition is ever found and setup is
// refused with the licence error, which reaches the player's error path.
(function (window) {
    function Key(value) {
        this.value = value || '';
    }
    Key.prototype.edition = function () {
        return this.value ? 'invalid' : 'missing';
    };
    Key.prototype.token = function () {
        return null;
    };
    Key.prototype.expiration = function () {
        return null;
    };

    function Events() {
        this.handlers = {};
    }
    Events.prototype.on = function (name, handler) {
        (this.handlers[name] = this.handlers[name] || []).push(handler);
        return this;
    };
    Events.prototype.off = function (name, handler) {
        var list = this.handlers[name] || [];
        var index = list.indexOf(handler);
        if (index !== -1) {
            list.splice(index, 1);
        }
        return this;
    };
    Events.prototype.trigger = function (name, event) {
        (this.handlers[name] || []).slice().forEach(function (handler) {
            handler(event);
        });
        return this;
    };

    function report(name, event) {
        if (window.GeneralEventHandler) {
            window.GeneralEventHandler.handleEvent(name, JSON.stringify(event));
        }
    }

    var players = {};

    function Player(id) {
        this.id = id;
        this.Events = Events.prototype;
        this.plugins = {};
        Events.call(this);
    }
    Player.prototype = Object.create(Events.prototype);
    Player.prototype.registerPlugin = function (name, version, plugin) {
        this.plugins[name] = plugin;
        if (name === 'internal' && typeof plugin === 'function') {
            plugin(this);
        }
    };
    Player.prototype.setup = function (config) {
        this.config = config || {};
        var edition = new Key(jwplayer.key).edition();
        if (edition === 'missing') {
            report('setupError', {code: 100011, message: 'Error Code: 100011 Missing license key'});
            return this;
        }
        if (edition === 'invalid') {
            report('setupError', {code: 100012, message: 'Error Code: 100012 Invalid license key'});
            return this;
        }
        report('ready', {setupTime: 0});
        return this;
    };

    function jwplayer(id) {
        if (!players[id]) {
            players[id] = new Player(id);
        }
        return players[id];
    }
    jwplayer.version = '8-standin';
    jwplayer.key = '';
    jwplayer.utils = {key: Key};

    window.jwplayer = jwplayer;
})(window);
