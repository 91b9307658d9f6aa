// Stand-in for the JW Player SDK's chapters UI component (not served): its model's chapter list, current title and
// whether chapters exist.
package app.playback;

import androidx.lifecycle.MutableLiveData;

import dispatch.EventDispatcher;

public class ChaptersComponent extends PlayerComponent {
    public final Model model = new Model();

    public ChaptersComponent(EventDispatcher events) {
        super(events);
    }

    public static final class Model {
        public final MutableLiveData chapters = new MutableLiveData();
        public final MutableLiveData title = new MutableLiveData("");
        public final MutableLiveData available = new MutableLiveData(Boolean.FALSE);
    }
}
