/*
 * Holds one LiveData string, set once in the constructor, and exposes it read-only through
 * getText.
 */
package com.evrenex.funway.ui.profit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ProfitViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public ProfitViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
