/*
 * Picker row pairing a track with a subject. Only the track's name is shown, and the subject is
 * carried on the item without being displayed.
 */
package com.caltenor.kaoji.module.exam.sign.model;

import com.caltenor.proto.Data;
import com.bigkoo.pickerview.model.IPickerViewData;

public class TracksSubjectPickerItem implements IPickerViewData {
    public Data.Tracks tracks;
    public Data.Subject subject;

    public TracksSubjectPickerItem(Data.Tracks tracks, Data.Subject subject) {
        this.tracks = tracks;
        this.subject = subject;
    }

    @Override
    public String getPickerViewText() {
        return tracks.name;
    }
}
