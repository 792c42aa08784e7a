/*
 * Keeps one fixed string in a MutableLiveData, set in the constructor and handed out through
 * getText as read-only LiveData.
 */
package com.evrenex.funway.ui.pointtable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PointtableViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public PointtableViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
