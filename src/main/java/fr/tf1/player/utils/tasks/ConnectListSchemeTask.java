/*
 * Keeps one shared timeline holding exactly one element set from outside, and hands out copies of
 * it with a detail map. getInstance lazily creates the instance; setSchemeVaraible fills it,
 * destroyTask empties it, and getters return deep copies so callers cannot change the stored data.
 */
package fr.tf1.player.utils.tasks;

import android.util.SparseIntArray;

import fr.tf1.connect.basetype.edito_timeline.EditoTimeline;
import fr.tf1.connect.basetype.edito_timeline.Elemants;

import java.util.ArrayList;

import org.apache.commons.lang.SerializationUtils;

public class ConnectListSchemeTask {

    private static ConnectListSchemeTask mInstance;

    private EditoTimeline mCurrentData = null;

    private SparseIntArray mDetailAllowedMap;

    private ConnectListSchemeTask() {
        mInstance = this;

        mCurrentData = null;

        mDetailAllowedMap = new SparseIntArray();
    }

    public static ConnectListSchemeTask getInstance() {

        if (mInstance == null) {
            // si l'instance n'existe pas ou qu'elle n'a pas été détruite proprement, alors
            new ConnectListSchemeTask();
        }
        return mInstance;
    }

    /**
     * Replaces any previous data with a one-element list, so detail index 0 maps to position 0.
     */
    public void setSchemeVaraible(Elemants elems) {
        mCurrentData = new EditoTimeline();
        ArrayList<Elemants> listElemants = new ArrayList<Elemants>();

        listElemants.add(elems);
        mCurrentData.setElements(listElemants);
        mDetailAllowedMap.put(0, 0);
    }

    /**
     * Clears the data but keeps the instance, so getInstance returns this same object afterwards.
     */
    public void destroyTask() {
        mCurrentData = null;
        mDetailAllowedMap.clear();
    }

    public EditoTimeline getCurrentData() {

        if (mCurrentData == null) {
            return null;
        }

        return (EditoTimeline) SerializationUtils.clone(mCurrentData);
    }

    public SparseIntArray getDetailAllowedMap() {
        return mDetailAllowedMap.clone();
    }

}
