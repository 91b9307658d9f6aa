// Stand-in for androidx.fragment's FragmentManagerState (package-private in fragment 1.6.2): a fragment manager's saved state.
package app.parcel3;

import java.util.ArrayList;

public class ManagerState {
    public ArrayList<String> activeKeys;
    public ArrayList<String> addedKeys;
    public RecordState[] records;
    public int recordIndex;
    public String primaryKey;
    public ArrayList<String> stateKeys;
    public ArrayList<ImageLoaderUtils> states;
    public ArrayList<LaunchRecord> launches;
}
