// Stand-in for the JW Player SDK's page-event parser for the playlist and thread channels (not served): an event without a parsed form is handed on as its JSON.
package app.listeners;

public final class ThreadExecutor implements app.task.EventConverter {
    public final com.jwplayer.api.b.a.t_2 codec;
    public final int kind;

    public ThreadExecutor(com.jwplayer.api.b.a.t_2 codec, int kind) {
        this.codec = codec;
        this.kind = kind;
    }

    @Override
    public Object convert(Enum<?> type, org.json.JSONObject json) {
        return json;
    }
}
