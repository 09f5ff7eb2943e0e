/*
 * Picker entry for a track, labelled with the track's name, that also carries a subject passed in
 * with it so that both are at hand after selection.
 */
package com.caltenor.kaoji.module.exam.sign.data;

import com.caltenor.proto.Data;
import com.contrarywind.interfaces.IPickerViewData;

public class TrackData implements IPickerViewData {
    public Data.Tracks mTracks;
    public Data.Subject mSubject;

    public TrackData(Data.Tracks tracks, Data.Subject subject) {
        mTracks = tracks;
        mSubject = subject;
    }

    @Override
    public String getPickerViewText() {
        return mTracks.name;
    }
}
