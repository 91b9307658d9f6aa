// Stand-in for the JW Player SDK's playlist-item JSON codec (obfuscated com.jwplayer.api.b.a.t_2; not served): passed
// around by the player build; the first commit calls none of its members.
package com.jwplayer.api.b.a;

public final class t_2 {

    /** An item as the web player's JSON: its title, address, image, description and media id. */
    public org.json.JSONObject c(com.jwplayer.pub.api.media.playlists.PlaylistItem item) throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject();
        json.put("title", item.title);
        json.put("file", item.file);
        json.put("image", item.image);
        json.put("description", item.description);
        json.put("mediaid", item.mediaId);
        return json;
    }

    /** Each item of the list as JSON, in order. */
    public org.json.JSONArray d(java.util.List items) throws org.json.JSONException {
        org.json.JSONArray array = new org.json.JSONArray();
        if (items != null) {
            for (Object item : items) {
                array.put(c((com.jwplayer.pub.api.media.playlists.PlaylistItem) item));
            }
        }
        return array;
    }

    public media.MediaItem b(org.json.JSONObject json) throws org.json.JSONException {
        media.MediaItemBuilder builder = new media.MediaItemBuilder();
        builder.title = json.optString("title");
        builder.file = json.optString("file");
        builder.image = json.optString("image");
        builder.description = json.optString("description");
        builder.mediaId = json.optString("mediaid");
        return new media.MediaItem(builder);
    }
}
