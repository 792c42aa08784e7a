/*
 * Keeps one fixed string in a MutableLiveData, set in the constructor and handed out through
 * getText as read-only LiveData.
 */
package com.evrenex.funway.ui.howtoplay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HowToPlayViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public HowToPlayViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
