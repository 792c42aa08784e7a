/*
 * Holds one fixed text in LiveData, set once in the constructor. getText exposes it read-only to
 * observers.
 */
package com.evrenex.funway.ui.refer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ReferViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public ReferViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
